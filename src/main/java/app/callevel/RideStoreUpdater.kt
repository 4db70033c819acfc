/*
 * Sends every ride change through one hook. setRide, clearRide, updateRide and
 * updateRideExceptLocation each pass a lambda to RideDataStore. Inside that lambda, applyUpdate
 * builds the new ride from the stored one and gives both rides to RideFinishHandler before it
 * returns the new ride to the store. updateDriverCallConfig is the only write that goes straight
 * to the store without notifying the handler.
 */
package app.callevel

import app.ride.store.RideDataStore
import ride.mapping2.Dispatcher2
import ride.mapping2.RideWriter
import ride.mapping2.UpdateRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

/**
 * RideStoreUpdater acts as a wrapper for [RideDataStore] and implements [Dispatcher2], [UpdateRideUseCase], and [RideWriter].
 * Every ride change goes through [applyUpdate], which hands the old and new ride to [RideFinishHandler].
 */
internal class RideStoreUpdater(
    private val rideDataStore: RideDataStore,
    private val notifyWithNewRideUseCase: RideFinishHandler,
) : Dispatcher2, UpdateRideUseCase, RideWriter {

    override fun setRide(ride: Ride?) {
        updateRide { ride }
    }

    /**
     * Clearing notifies the handler with a null new ride, and RideFinishHandler.execute returns at
     * once on null, so nothing is saved or handled as finished.
     */
    override fun clearRide() {
        updateRide {
            null
        }
    }

    override fun updateRide(rideProvider: (Ride?) -> Ride?) {
        rideDataStore.updateRide { oldRide ->
            applyUpdate(rideProvider, oldRide)
        }
    }

    override fun updateDriverCallConfig(callType: DriverCallType, driverPhoneNumber: String) {
        rideDataStore.updateDriverCallConfig(callType, driverPhoneNumber)
    }

    fun applyUpdate(ride: (Ride?) -> Ride?, oldRide: Ride?): Ride? {
        val newRide = ride(oldRide)
        notifyWithNewRideUseCase.execute(oldRide, newRide)
        return newRide
    }

    override fun updateRideExceptLocation(rideProvider: (Ride?) -> Ride?) {
        rideDataStore.updateRideExceptLocation { oldRide ->
            applyUpdate(rideProvider, oldRide)
        }
    }
}
