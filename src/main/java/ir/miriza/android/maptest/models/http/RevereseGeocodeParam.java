/*
 * Holds one LatLng location in a final package-private field set by the constructor.
 */
package ir.miriza.android.maptest.models.http;

import com.google.android.gms.maps.model.LatLng;

public class RevereseGeocodeParam {
    final LatLng location;

    public RevereseGeocodeParam(LatLng location) {
        this.location = location;
    }
}
