package app.ride.cache;

import taxi.tap30.passenger.domain.entity.ShareRide;

/**
 * One-value cache for ShareRide; all behaviour comes from ValueCache.
 */
public final class ShareRideCache extends ValueCache<ShareRide> implements ridestore.ShareRideDataStore {
}
