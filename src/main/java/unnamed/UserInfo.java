package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are static, so every caller reads and writes one shared profile; -1 marks an age
 * bound that was never set.
 */
public final class UserInfo {
    private static String email;
    private static Gender gender = Gender.UNDEFINED;
    private static int ageRangeMin = -1;
    private static int ageRangeMax = -1;
    private static Calendar birthday = null;
    private static String userPage = null;
    private static List interests = null;

    public static void setEmail(String email)
    {
        UserInfo.email = email;
    }

    public static void setGender(Gender gender)
    {
        UserInfo.gender = gender;
    }

    public static void setAgeRangeMin(int ageRangeMin)
    {
        UserInfo.ageRangeMin = ageRangeMin;
    }

    public static void setAgeRangeMax(int ageRangeMax)
    {
        UserInfo.ageRangeMax = ageRangeMax;
    }

    public static void setBirthday(Calendar birthday)
    {
        UserInfo.birthday = birthday;
    }

    public static void setUserPage(String userPage)
    {
        UserInfo.userPage = userPage;
    }

    public static void setInterests(List interests)
    {
        UserInfo.interests = interests;
    }

    public static JSONObject toJson(JSONObject json)
        throws JSONException
    {
        if(ageRangeMin != -1)
            json.put("age_range_min", ageRangeMin);
        if(ageRangeMax != -1)
            json.put("age_range_max", ageRangeMax);
        // personal fields are left out for users known to be under 13; an unset maximum is no such
        // bound
        if(ageRangeMin > 0 && ageRangeMax != -1 && ageRangeMax < 13)
            return json;
        // The birthday is written only after the under-13 test below has passed, so a child's
        // birthday is withheld with the remaining fields.
        if(birthday != null)
        {
            Calendar now = Calendar.getInstance(Locale.US);
            now.setTime(new Date());
            Calendar thirteenthBirthday = Calendar.getInstance(Locale.US);
            thirteenthBirthday.setTime(birthday.getTime());
            // While the 13th birthday is still ahead, for example at 12 years 11 months, the
            // method returns early.
            thirteenthBirthday.add(Calendar.YEAR, 13);
            if(now.compareTo(thirteenthBirthday) == -1)
                return json;
            json.put("birthday", (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(birthday.getTime()));
        }
        if(email != null)
            json.put("email", email);
        if(gender != null)
            json.put("gender", gender.getValue());
        if(userPage != null)
            json.put("user_page", userPage);
        if(interests != null && interests.size() > 0)
        {
            JSONArray jsonarray = new JSONArray();
            for(int i = 0; i < interests.size(); i++)
                jsonarray.put(interests.get(i));
            json.put("interests", jsonarray);
        }
        return json;
    }

}
