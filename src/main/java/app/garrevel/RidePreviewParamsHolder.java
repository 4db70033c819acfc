package app.garrevel;

import taxi.tap30.passenger.RidePreviewRequestData;

import w40.n0_2;

/**
 * Reads and writes the current ride preview request parameters.
 */
public interface RidePreviewParamsHolder {
    n0_2<RidePreviewRequestData> getRidePreviewParams();

    void setRidePreviewParams(RidePreviewRequestData ridePreviewRequestData);
}
