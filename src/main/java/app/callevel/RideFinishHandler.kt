package app.callevel

import app.receipt.ReceiptFetcher
import app.ride.cache.RideCache
import app.ride8.ResolveAppServiceTypeUseCase
import polling.RideChangeDetector
import app.rating.nps.ActiveRatingUpdater
import ride.deafness.UpdateRideDriverDeafness
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * RideFinishHandler is responsible for handling post-ride logic,
 * such as fetching receipts, updating deafness status, and managing ride ratings.
 */
internal class RideFinishHandler(
    private val asyncFetchReceiptUseCase: ReceiptFetcher,
    private val updateRideDriverDeafness: UpdateRideDriverDeafness,
    private val isInRideDataStore: RideCache,
    private val getAppServiceTypeFromRideUseCase: ResolveAppServiceTypeUseCase,
    private val updateActiveRatingUseCase: ActiveRatingUpdater,
    private val oneTimeRideFinishedUseCase: RideChangeDetector,
) {

    /**
     * Executes necessary operations when a new ride update occurs.
     * If the new ride is null, no operations are performed.
     */
    fun execute(oldRide: Ride?, newRide: Ride?) {
        newRide ?: return // Skip if new ride is null

        // The old ride is passed so that finishing can be detected as a change, and this runs
        // before the cache is saved.
        oneTimeRideFinishedUseCase.execute(oldRide, newRide)
        updateRideDriverDeafness.execute(newRide)
        // The ride is cached on every non-null update, whatever its status.
        isInRideDataStore.save(newRide)
        // Nothing here remembers past updates, so every update with FINISHED status repeats the
        // rating update and receipt fetch.
        when (newRide.status) {
            RideStatus.FINISHED -> {
                updateActiveRating(newRide)
                asyncFetchReceiptUseCase.fetchReceipt(newRide.id)
            }

            else -> Unit
        }
    }

    /**
     * Updates the active rating for the given ride.
     *
     * The active rating is updated only if the given ride is not null
     * and an active rating can be created from it.
     */
    fun updateActiveRating(ride: Ride?) {
        // No rating is stored when the ride has no driver or no app service type can be resolved
        // for it.
        ride
            ?.createActiveRating()
            ?.let { activeRating ->
                getAppServiceTypeFromRideUseCase.execute(ride)?.also { appServiceType ->
                    updateActiveRatingUseCase.updateActiveRating(appServiceType, activeRating)
                }
            }
    }

    /**
     * Creates an active rating if the ride contains driver information.
     */
    fun Ride.createActiveRating(): ActiveRating? {
        return this.driver?.let {
            ActiveRating(rideIdString = this.id.id, driver = it)
        }
    }
}
