package cache

import app.ride.cache.ValueCache
import taxi.tap30.passenger.domain.entity.Ride

/**
 * One-value cache for the last ride seen by the app; all behaviour comes from ValueCache.
 */
class LastRideCache : ValueCache<Ride>()
