/*
 * Wraps a ride in a data member on top of GeneralModel; toString needs both data and ride to be
 * non-null.
 */
package ir.miriza.android.maptest.models.entities;

public class TripStatus extends GeneralModel {

    public TripStatusData data;

    @Override
    public String toString() {
        return "TripId:" + data.ride.id + " status:" + data.ride.status;
    }

    public static class TripStatusData {
        public Trip ride;
    }
}
