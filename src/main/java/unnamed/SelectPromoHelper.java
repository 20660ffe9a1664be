package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's promo list. loadPromos starts fetching the catalogue PromoConfig names;
 * createPromoLayout returns the list, which shows the catalogue's apps once the fetch ends. A
 * failed fetch leaves the list empty. Tapping an app opens its AppUrl.
 */
public class SelectPromoHelper {

    private final List<AppInfo> apps = new ArrayList<>();
    private AppAdapter adapter;

    public void loadPromos(Activity activity) {
        // The adapter wraps this same apps list, so adding to apps and notifying is enough to show
        // new entries.
        adapter = new AppAdapter(activity, apps);
        // The fetch runs in the background, so the list is still empty when this returns.
        new CatalogueTask().execute(PromoConfig.from(activity).getCatalogueUrl());
    }

    /** Call after loadPromos, which makes the adapter. */
    public LinearLayout createPromoLayout(final Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes apps directly, which holds because the adapter shows that same
                // list.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
            }
        }));
        layout.addView(recyclerView);
        return layout;
    }

    /** Fetches and parses the catalogue off the main thread, then shows its apps. */
    private class CatalogueTask extends AsyncTask<String, Void, List<AppInfo>> {
        @Override
        protected List<AppInfo> doInBackground(String... urls) {
            // Only the first URL is fetched.
            JSONObject catalogue = new JsonLoader().fetchJson(urls[0]);
            // JsonLoader returns null when the fetch or the parse fails.
            return catalogue == null ? new ArrayList<AppInfo>() : new AppListParser().parseApps(catalogue);
        }

        @Override
        protected void onPostExecute(List<AppInfo> result) {
            // Runs on the main thread, where the list the adapter reads may be changed. apps is
            // only ever appended to, never cleared.
            apps.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
}
