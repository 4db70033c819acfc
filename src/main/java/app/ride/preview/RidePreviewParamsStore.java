/*
 * Stores ride preview request data and returns it wrapped in n0_2.
 */
package app.ride.preview;

import a50.n0_2;

import taxi.tap30.passenger.RidePreviewRequestData;

public interface RidePreviewParamsStore {
    n0_2<RidePreviewRequestData> getRidePreviewParams();

	void setRidePreviewParams(RidePreviewRequestData params);
}
