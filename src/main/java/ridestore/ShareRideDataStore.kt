package ridestore

import taxi.tap30.passenger.domain.entity.ShareRide

/**
 * Keeps the last ShareRide the core service sent; each save replaces the previous one.
 */
interface ShareRideDataStore {
    fun save(quateVik: ShareRide)
}
