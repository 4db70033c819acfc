/*
 * Holds a destination and an origin as final package-private LatLng fields; the constructor takes
 * destination first.
 */
package ir.miriza.android.maptest.models.http;

import com.google.android.gms.maps.model.LatLng;

public class CostCalcParam {
    final LatLng destination;
    final LatLng origin;

    public CostCalcParam(LatLng destination, LatLng origin) {
        this.destination = destination;
        this.origin = origin;
    }

}
