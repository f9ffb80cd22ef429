/*
 * Every getter goes through value. value turns the resource id into its entry name, returns an
 * override stored under that name if there is one, and otherwise reads the resource according to
 * its type. The override map is static and shared by the whole process, so a test that sets values
 * must call reset afterwards. Getters cast the result to the setting's type, so an override of the
 * wrong type fails in the getter with ClassCastException.
 */
package config;

import android.content.res.Resources;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad and server settings. Each value comes from res/values/config.xml unless a run has
 * set it through set, which names the resource and overrides it until reset.
 */
public final class AdConfig {
    /**
     * Keyed by resource entry name, not by id. A key that matches no setting is stored but never
     * read.
     */
    private static final Map<String, Object> overrides = new HashMap<>();
    private static boolean adShowing;

    private AdConfig() {
    }

    /**
     * Overrides the setting with the given resource name, for example set("config_api_base_url",
     * "http://localhost:9000/"). The value must have the setting's type; null is kept as null.
     */
    public static void set(String name, Object value) {
        // A null override makes the boolean and int getters throw NullPointerException when
        // unboxing, while the string getters return null.
        overrides.put(name, value);
    }

    /** Drops every override, so all settings come from the resource again. */
    public static void reset() {
        overrides.clear();
    }

    public static String getDeviceId() {
        return (String) value(R.string.config_device_id);
    }

    public static String nativeAdUnitIdDialog() {
        return (String) value(R.string.config_native_ad_unit_id_dialog);
    }

    public static String admobInterstitialAdsUnitIdForConnect() {
        return (String) value(R.string.config_interstitial_ad_unit_id_connect);
    }

    public static String admobInterstitialAdsUnitIdForDisconnect() {
        return (String) value(R.string.config_interstitial_ad_unit_id_disconnect);
    }

    public static String admobAppOpenAdUnitId() {
        return (String) value(R.string.config_app_open_ad_unit_id);
    }

    public static boolean showAdMobContentAd() {
        return (Boolean) value(R.bool.config_show_admob_content_ad);
    }

    public static boolean showAdMobInterstitialAd() {
        return (Boolean) value(R.bool.config_show_admob_interstitial_ad);
    }

    public static int disconnectDelaySeconds() {
        return (Integer) value(R.integer.config_disconnect_delay_seconds);
    }

    public static String apiBaseUrl() {
        return (String) value(R.string.config_api_base_url);
    }

    /** Marks whether a full-screen ad is on screen. */
    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    private static Object value(int id) {
        Resources resources = App.getAppContext().getResources();
        // getResourceEntryName gives the bare name, for example config_api_base_url for
        // R.string.config_api_base_url, which is the key that set uses.
        String name = resources.getResourceEntryName(id);
        // containsKey is used instead of a null check, so an override of null is still returned in
        // place of the resource.
        if (overrides.containsKey(name)) {
            return overrides.get(name);
        }
        // The resource type name picks the reader. bool and integer resources come back as a boxed
        // Boolean and Integer; any other type, here string, is read as text.
        switch (resources.getResourceTypeName(id)) {
            case "bool":
                return resources.getBoolean(id);
            case "integer":
                return resources.getInteger(id);
            default:
                return resources.getString(id);
        }
    }
}
