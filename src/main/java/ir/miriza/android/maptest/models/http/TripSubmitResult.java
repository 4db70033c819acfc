/*
 * Response to a ride submission, returned by RestDataSource.submitRide and read as data.ride. Both
 * nested classes are Serializable, so a Ride can go through Java serialization, provided the
 * TapLatLng values it holds are serializable too.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.io.Serializable;
import java.util.List;

public class TripSubmitResult extends GeneralModel {

    public TripSubmitDelegate data;

    public static class TripSubmitDelegate implements Serializable {

        public Ride ride;


    }

    public static class Ride implements Serializable {

        public long id;
        public long originId;
        public long destinationId;
        public String status;
        public int congestionControl;
        public TapLatLng destination;
        public TapLatLng location;
        public long eta;
        public long price;
        public long realPrice;
        public List<TapLatLng> middleDestinations;


    }

}
