/*
 * Response of RestDataSource.fetchTripHistory; the trips arrive nested as data.rides inside the
 * GeneralModel base fields.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Trip;

import java.util.ArrayList;

public class TripHistoryResult extends GeneralModel {

    public TripHistoryDelegate data;


    public class TripHistoryDelegate {

        public ArrayList<Trip> rides;
    }
}
