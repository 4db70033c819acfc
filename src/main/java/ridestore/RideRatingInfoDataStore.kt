package ridestore

/**
 * Keeps the ride-rating settings as a pair: rating interval first, rating threshold second.
 */
interface RideRatingInfoDataStore {
    fun save(ratingInfo: Pair<Int?, Int?>)
}
