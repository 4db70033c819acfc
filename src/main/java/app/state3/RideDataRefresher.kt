package app.state3

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Refreshes ride dependent data.
 */
interface RideDataRefresher {
    /**
     * Refreshes all ride dependent data.
     *
     * @param forceFullRefresh Whether to force a full refresh of all data.
     * @param continuation The continuation callback.
     */
    suspend fun execute(forceRefresh: Boolean)

    /**
     * Updates ride dependent data from the given ride.
     *
     * @param ride The ride data.
     * @param continuation The continuation callback.
     */
    suspend fun justUpdateRideDependentData(ride: Ride?)
}
