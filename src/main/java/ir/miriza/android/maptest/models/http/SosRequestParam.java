/*
 * Holds a ride id and, in some cases, a coordinate pair copied out of an Android Location.
 */
package ir.miriza.android.maptest.models.http;

import android.location.Location;

import app.util.ValueUtils;

public class SosRequestParam {
    public long rideId;
    public SosLocation location;


    public SosRequestParam(long rideId, Location location) {
        this.rideId = rideId;
        // SosLocation is built only when ValueUtils.i accepts the location; otherwise the location
        // field stays null.
        if (ValueUtils.i(location)) {
            this.location = new SosLocation();
            this.location.latitude = location.getLatitude();
            this.location.longitude = location.getLongitude();
        }
    }

    class SosLocation {
        double latitude;

        double longitude;
    }
}
