/*
 * Mutable holder with no constructor; callers set the ride id, destinations, return flag and
 * waiting time directly.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.util.List;

public class SpecialConditionsParam {
    public long rideId;
    public List<TapLatLng> destinations;
    public boolean hasReturn = false;
    public int waitingTime;
}
