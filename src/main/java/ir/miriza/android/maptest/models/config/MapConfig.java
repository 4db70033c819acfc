/*
 * Stores one traffic-display flag as JSON in preferences, under the class's canonical name as the
 * key. save writes the Gson form of an instance, and load turns the stored JSON back into an
 * object. When nothing is stored, load falls back to a default with the flag off.
 */
package ir.miriza.android.maptest.models.config;

import com.google.gson.Gson;

import ir.miriza.android.maptest.util.PreferenceHelper;

public class MapConfig {
    private boolean showTrafficData;

    private MapConfig(boolean showTrafficData) {
        this.showTrafficData = showTrafficData;
    }

    public boolean isShowTrafficData() {
        return showTrafficData;
    }

    public static void save(MapConfig mapConfig) {

        Gson mapConfigGSON = new Gson();
        String mapConfigAsJson = mapConfigGSON.toJson(mapConfig);
        PreferenceHelper.put(MapConfig.class.getCanonicalName(), mapConfigAsJson);
    }

    public static MapConfig load() {
        Gson mapConfigGSON = new Gson();
        // The fallback is itself JSON, so the stored case and the default case both pass through
        // the same fromJson call.
        String mapConfigAsJson = PreferenceHelper.get(MapConfig.class.getCanonicalName(), getDefaultAsJson());
        return mapConfigGSON.fromJson(mapConfigAsJson, MapConfig.class);
    }

    private static String getDefaultAsJson() {
        Gson mapConfigGSON = new Gson();
        return mapConfigGSON.toJson(new MapConfig(false));

    }
}
