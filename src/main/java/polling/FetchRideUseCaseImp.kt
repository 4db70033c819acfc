/*
 * Fetches a ride's polling data from RideRepository and pushes each part into its own store: ride,
 * tipping info, extra info and safety. getRideStatus does this in a fixed order and returns the
 * fetched DTO unchanged. The deprecated execute first reads the current ride id. Once the stores
 * are updated, in-ride cached data is cleared if the ride has ended and no safety check is in
 * progress.
 */
package polling

import app.ride.cache.RideCache
import app.safety2.ActiveSafetyStore
import app.state4.AppConfigRepository
import app.state4.RideRepository
import ride.mapping2.AddTippingInfo
import ride.mapping2.Dispatcher2
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.SetRideExtraInfoUseCase
import ride.mapping2.getRideId
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

class FetchRideUseCaseImp(
    private val rideRepository: RideRepository,
    private val isInRideDataStore: RideCache,
    private val setRideExtraInfoUseCase: SetRideExtraInfoUseCase,
    private val addTippingInfoUseCase: AddTippingInfo,
    private val appRepository: AppConfigRepository,
    private val setRideUseCase: Dispatcher2,
    private val getRideUseCase: GetRideUseCase,
    private val safetyDataStore: ActiveSafetyStore
) : FetchRideUseCase {

    private fun addTippingInfo(tippingInfo: TippingInfo, ride: Ride) {
        // A missing cached config or tipConfig counts as disabled, so in that case the tipping
        // info is dropped.
        val isTipEnabled = appRepository.getCachedAppConfig()?.tipConfig?.enabled ?: false
        if (isTipEnabled) {
            addTippingInfoUseCase.execute(
                rideId = ride.id,
                tippingInfo = tippingInfo
            )
        }
    }

    private fun setRideExtraInfo(rideExtraInfo: RideExtraInfo?) {
        setRideExtraInfoUseCase.setRideExtraInfo(rideExtraInfo)
    }

    private fun updateSafety(safety: ActiveSafety?) {
        safetyDataStore.updateSafety(safety)
    }

    private fun clearInRideDataIfRideEnded(ride: Ride, safety: ActiveSafety?) {
        when (ride.status) {
            RideStatus.FINISHED, RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> {
                // Example: a FINISHED ride whose safety status is "IN_PROGRESS" keeps the cache;
                // with null safety, safety?.status is null, which differs from "IN_PROGRESS", so
                // the cache is cleared.
                if (safety?.status != "IN_PROGRESS")
                    isInRideDataStore.clear()
            }

            else -> Unit
        }
    }

    @Deprecated(
        "Use getRideStatus(RideId) instead and handle cases where ride id is " +
                "null yourself"
    )
    override suspend fun execute(): PollingRideDto {
        val id = getRideUseCase.getRideId()
        // Throws NullPointerException when no current ride id is stored.
        return getRideStatus(id!!)
    }

    override suspend fun getRideStatus(rideId: RideId): PollingRideDto {
        val pollingRideDto = rideRepository.fetchRide(rideId)

        val ride = pollingRideDto.ride
        val tipping = pollingRideDto.tip
        val safety = pollingRideDto.safety
        val rideExtraInfo = pollingRideDto.rideExtraInfo

        setRideUseCase.setRide(ride)
        // A null tip or tippingInfo skips tipping entirely, while extra info and safety below are
        // passed on even when null.
        tipping?.tippingInfo?.let {
            addTippingInfo(
                tippingInfo = it,
                ride = ride
            )
        }
        setRideExtraInfo(rideExtraInfo)
        updateSafety(safety)
        // Runs after all stores above are updated and clears only the in-ride cache, leaving those
        // stores as set.
        clearInRideDataIfRideEnded(ride, safety)
        return pollingRideDto
    }
}
