/*
 * Turns a JSON object whose "information" array holds AppName, AppUrl and AppIcon strings into a
 * list of AppInfo entries, one per element, in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListParser {
    //parses JSONObject to a List of AppInfo objects
    public List<AppInfo> parseApps(JSONObject fullObject){
        List<AppInfo> appList = new ArrayList<>();
        try {
            // A missing array or a missing key throws and ends the loop, keeping the entries
            // parsed so far: if the second of three lacks AppIcon, only the first is returned.
            JSONArray array=fullObject.getJSONArray("information");

            for(int i=0;i<array.length();i++){
                JSONObject appObject=array.getJSONObject(i);
                AppInfo app=new AppInfo();

                String appName=appObject.getString("AppName");
                String appURL=appObject.getString("AppUrl");
                String appIcon=appObject.getString("AppIcon");

                app.setName(appName);
                app.setUrl(appURL);
                app.setIcon(appIcon);
                appList.add(app);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appList;
    }
}
