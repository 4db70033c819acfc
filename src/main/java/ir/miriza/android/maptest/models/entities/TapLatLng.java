/*
 * A map point with optional address details. It converts to and from the maps LatLng and saves its
 * coordinates to preferences as a comma-joined string. Only latitude and longitude are saved and
 * restored, so address, neighbourhoodCode and congestionControl come back unset.
 */
package ir.miriza.android.maptest.models.entities;

import com.google.android.gms.maps.model.LatLng;

import ir.miriza.android.maptest.util.PreferenceHelper;

import java.io.Serializable;

public class TapLatLng implements Serializable {

    public double latitude;
    public double longitude;
    public String address;
    public String neighbourhoodCode;
    public int congestionControl;

    public TapLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TapLatLng(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    /** rawLatLng is "latitude,longitude". */
    public TapLatLng(String rawLatLng) {
        // Input without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        String[] parts = rawLatLng.split(",");
        latitude = Double.parseDouble(parts[0].trim());
        longitude = Double.parseDouble(parts[1].trim());
    }

    public LatLng getAsLatLng() {
        return new LatLng(latitude, longitude);
    }

    public void saveTapLatLng(String key) {
        // Example: 35.7 and 51.4 are stored as "35.7,51.4", the exact form the string constructor
        // parses back.
        PreferenceHelper.put(key, latitude + "," + longitude);
    }

    /** Null when nothing is saved under key. */
    public static TapLatLng loadTapLatLng(String key) {
        String raw = PreferenceHelper.getString(key, null);
        return raw == null ? null : new TapLatLng(raw);
    }
}
