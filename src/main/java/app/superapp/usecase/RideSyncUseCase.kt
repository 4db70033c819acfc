/*
 * Refreshes init data from the server and spreads the active ride and static data across the ride
 * caches, the poller, and the user and analytics stores. execute fetches init with the Goto
 * service and grid update requested, logs the result with the ride's status, updates
 * ride-dependent state, then applies the init data. justUpdateRideDependentData can also be called
 * on its own with a ride from elsewhere; a null ride clears the dispatched ride and cancels
 * polling.
 */
package app.superapp.usecase

import analytics.AnalyticsUseCase
import actionlogger.MainEventLogger
import lornerex.toActionLoggerRideStatus
import app.state4.AppConfigRepository
import app.ride.cache.RideCache
import app.ride.cache.TripRouteCache
import app.ride.schedule.RideScheduler
import app.ride.state2.RideRequestStore
import app.state3.RideDataRefresher
import app.navigation.routes4.UserRepository
import auth.status.UserDataStore
import ride.mapping2.Dispatcher2
import ride.mapping2.SetRideExtraInfoUseCase
import app.superservice.SuperAppInit
import superapp.init.SuperAppInitRepository
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TripRoute

class RideSyncUseCase(
    private val setRideUseCase: Dispatcher2,
    private val superAppInitRepository: SuperAppInitRepository,
    private val userRepository: UserRepository,
    private val tripRouteDataStore: TripRouteCache,
    private val isInRideDataStore: RideCache,
    private val rideRequestDataStore: RideRequestStore,
    private val setRideExtraInfoUseCase: SetRideExtraInfoUseCase,
    private val ridePollingJobScheduler: RideScheduler,
    private val userDataStore: UserDataStore,
    private val appRepository: AppConfigRepository,
    private val mainEventActionLogger: MainEventLogger,
    private val analyticsUseCase: AnalyticsUseCase
): RideDataRefresher {

    /**
     * If the fetch throws, execute stops there, so nothing is logged, cached or applied for that
     * call.
     */
    override suspend fun execute(forceRefresh: Boolean) {
        val initData = superAppInitRepository.fetchAndUpdateSuperAppInit(
            mustContainsGotoService = true,
            updateServiceGrid = true
        )
        val ride = initData.activityWidget.activeRide
        // The logged status is null when there is no active ride.
        mainEventActionLogger.log(MainEventLogData(MainEventType.INIT_FETCH_SUCCEED, ride?.status?.toActionLoggerRideStatus()))
        justUpdateRideDependentData(ride)
        applyInitData(initData)
    }

    override suspend fun justUpdateRideDependentData(ride: Ride?) {
        // Rides that ended with no driver found or were cancelled are dispatched as null;
        // saveRideState then sets the same value again using the same rule.
        setRideUseCase.setRide(
            ride?.takeIf { it.status != RideStatus.DRIVER_NOT_FOUND && it.status != RideStatus.CANCELED }
        )
        saveRideState(ride)
        // Polling follows the ride: any non-null ride, even a cancelled one, schedules polling,
        // and null cancels it.
        scheduleRidePolling(ride)
        // Extra info is set only when checkpoints are present, and no next checkpoint step is
        // chosen.
        ride?.checkpoints?.let { checkpoint ->
            setRideExtraInfoUseCase.setRideExtraInfo(
                RideExtraInfo(
                    nextCheckpointStep = null,
                    checkpoints = checkpoint
                )
            )
        }
    }

    private fun scheduleRidePolling(ride: Ride?) {
        if (ride != null) {
            ridePollingJobScheduler.schedule(ride)
        } else {
            ridePollingJobScheduler.cancel()
        }
    }

    /**
     * For a non-null ride, the route, the in-ride cache and the pending request are all
     * overwritten, even when the ride was cancelled or found no driver.
     */
    private fun saveRideState(ride: Ride?) {
        if (ride == null) {
            setRideUseCase.setRide(null)
            return
        }

        tripRouteDataStore.save(TripRoute(ride.origin, ride.destinations))
        isInRideDataStore.save(ride)
        if (
            ride.status != RideStatus.DRIVER_NOT_FOUND &&
            ride.status != RideStatus.CANCELED
        ) {
            setRideUseCase.setRide(ride)
        } else {
            setRideUseCase.setRide(null)
        }
        rideRequestDataStore.updateRideRequest(
            ride.origin,
            ride.destinations,
        )
    }

    private fun applyInitData(initData: SuperAppInit) {
        // User status is reset to identified and idle, using the saved user's id.
        userDataStore.updateUserStatus(
            UserStatus.IdentifiedStatus.Idle(
                userId = userRepository.loadSavedUser().id
            )
        )
        appRepository.setServerTimeDiff(initData.staticData.serverTime)
        superAppInitRepository.setStaticData(initData.staticData)
        trackUserAnalytics()
    }

    private fun trackUserAnalytics() {
        // The saved user is loaded again here rather than reusing the id read in applyInitData.
        val userId = userRepository.loadSavedUser().id
        analyticsUseCase.execute(userId)
    }

}
