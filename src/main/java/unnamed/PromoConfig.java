package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.syvonia.passwordhackfacebook.R;

/**
 * The promo list's settings: whether it is shown and the catalogue's address. They are read from
 * the app's default preferences; their defaults are resources.
 */
public class PromoConfig {

    /**
     * Tests write this key to turn the list off before any screen starts.
     */
    public static final String KEY_ENABLED = "promo_enabled";
    public static final String KEY_CATALOGUE_URL = "promo_catalogue_url";

    private final boolean enabled;
    private final String catalogueUrl;

    private PromoConfig(boolean enabled, String catalogueUrl) {
        this.enabled = enabled;
        this.catalogueUrl = catalogueUrl;
    }

    public static PromoConfig from(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Resources res = context.getResources();
        // A stored preference wins; the resource is used only when the key was never written. Both
        // values are read here once, so a later change needs a new from call.
        return new PromoConfig(prefs.getBoolean(KEY_ENABLED, res.getBoolean(R.bool.promo_enabled)),
                prefs.getString(KEY_CATALOGUE_URL, res.getString(R.string.promo_catalogue_url)));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCatalogueUrl() {
        return catalogueUrl;
    }
}
