package app.banner4;

import w40.Flow;

import taxi.tap30.passenger.data.Banner;
import taxi.tap30.passenger.domain.entity.RideStatus;

/**
 * Banner source that depends on the current ride status.
 */
public interface BannerFlowProvider {
    /**
     * Returns a flow of [Banner] objects for the given [RideStatus].
     */
    Flow<Banner> executeFlow(RideStatus rideStatus);
}
