package ridestore

import taxi.tap30.passenger.domain.entity.QuateVik

/**
 * Keeps the last QuateVik the core service sent; each save replaces the previous one.
 */
interface QuateVikDataStore {
    fun save(quateVik: QuateVik)
}
