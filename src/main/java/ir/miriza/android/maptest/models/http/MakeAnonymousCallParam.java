/*
 * Holds a ride id in a package-private field set by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class MakeAnonymousCallParam {
    long rideId;

    public MakeAnonymousCallParam(long rideId) {
        this.rideId = rideId;
    }
}
