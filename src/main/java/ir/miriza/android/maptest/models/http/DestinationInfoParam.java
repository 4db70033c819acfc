/*
 * Holds an origin, a destination, a list of intermediate stops and a car category string.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.util.List;

public class DestinationInfoParam {
    public final TapLatLng destination;
    public final TapLatLng origin;
    public final List<TapLatLng> middleDestinations;
    public String carCategoryType;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through; destination comes before origin.
     */
    public DestinationInfoParam(TapLatLng destination, TapLatLng origin, List<TapLatLng> middleDestinations, String carCategoryType) {
        this.destination = destination;
        this.origin = origin;
        this.middleDestinations = middleDestinations;
        this.carCategoryType = carCategoryType;
    }
}
