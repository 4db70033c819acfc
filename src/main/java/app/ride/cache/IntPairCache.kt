package app.ride.cache

/**
 * Kotlin form of IntPairCache.java: holds one pair of optional ints (the ride rating settings:
 * minimum count and minimum rate).
 */
open class IntPairCache : ValueCache<Pair<Int?, Int?>>(), ridestore.RideRatingInfoDataStore
