/*
 * Holds a ride id in a package-private field set only by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class AnonymousCallStatusParam {
    long rideId;

    public AnonymousCallStatusParam(long rideId) {
        this.rideId = rideId;
    }
}
