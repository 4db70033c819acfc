package app.ride.cache;

import taxi.tap30.passenger.domain.entity.QuateVik;

/**
 * One-value cache for QuateVik; all behaviour comes from ValueCache.
 */
public final class QuateVikCache extends ValueCache<QuateVik> implements ridestore.QuateVikDataStore {
}
