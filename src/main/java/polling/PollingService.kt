package polling

import analytics4.AnalyticsEventLogger
import com.google.common.annotations.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.config4.ChannelConfig as SendUserLocationUseCase
import app.ride8.RidePollingStopLogger
import usecase.notification.InRideNotificationDismissHandler
import org.koin.core.component.KoinComponent
import app.state4.RideRepository
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.getRideId
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The [PollingService] manages polling logic for tracking ride status updates.
 * It fetches ride information periodically at the interval stored in the ride repository
 * and stops polling when the ride has ended and no safety check is in progress.
 *
 * @property getRideUseCase Provides the id of the current ride.
 * @property fetchRideUseCase Fetches the ride status from the API.
 * @property ridePollingServiceStoppedEventLoggerUseCase Logs that the polling service stopped.
 * @property rideRepository Stores the polling status and provides the polling frequency.
 * @property sendUserLocationUseCase Sends the user location while a safety check is in progress.
 * @property inRideNotificationDismissHandler Handles dismissing in-ride notifications.
 * @property isPollingEnabledUseCase Tells whether polling is enabled.
 * @property scope A [CoroutineScope] used for launching polling coroutines.
 * @property onStopService Callback executed when the polling service terminates.
 * @property userEventLogger Logs user events.
 */
class PollingService(
    private val getRideUseCase: GetRideUseCase,
    private val fetchRideUseCase: FetchRideUseCase,
    private val ridePollingServiceStoppedEventLoggerUseCase: RidePollingStopLogger,
    private val rideRepository: RideRepository,
    private val sendUserLocationUseCase: SendUserLocationUseCase,
    private val inRideNotificationDismissHandler: InRideNotificationDismissHandler,
    private val isPollingEnabledUseCase: SocketRideSubscriptionChecker,
    private val scope: CoroutineScope,
    private val onStopService: () -> Unit,
    private val userEventLogger: AnalyticsEventLogger,
) : KoinComponent {

    // Safety state of the last processed response.
    private var lastSafety: ActiveSafety? = null

    // Ride of the last processed response.
    private var lastRide: Ride? = null

    /**
     * Controls the loop in onStart. Once it is false, the loop exits after the current delay ends,
     * not at once.
     */
    private var isPolling: Boolean = false

    // Reference to the current polling job.
    private var pollingJob: Job? = null

    // Whether the first fetched ride has already been logged.
    private var hasLoggedFetchedRide: Boolean = false

    /**
     * Limit in milliseconds for one fetch. A timeout is caught by runCatching in pollRide and
     * treated like any other failed fetch.
     */
    @VisibleForTesting
    internal var pollingAPITimeout: Long = 10000L

    /**
     * This does not cancel pollingJob. It only stops the loop at its next check.
     */
    private fun stopPolling() {
        isPolling = false
        ridePollingServiceStoppedEventLoggerUseCase.execute()
        onStopService()
    }

    fun isSafetyInProgress(dto: PollingRideDto): Boolean {
        return dto.safety?.status == "IN_PROGRESS"
    }

    /**
     * Processes a polling response when the ride or its safety status changed.
     *
     * @param dto The polling response fetched from the API.
     */
    fun processPollingRide(dto: PollingRideDto) {
        val ride = dto.ride
        // Local copy so the null check smart-casts the mutable property.
        val lastRide = this.lastRide
        // The first response is always processed because lastRide is still null.
        if (lastRide == null || hasRideChanged(lastRide, ride) || hasSafetyStatusChanged(dto)) {
            when (ride.status) {
                RideStatus.FINISHED, RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> {
                    // Keep polling while a safety check is still running.
                    if (isSafetyInProgress(dto)) {
                        // This branch does not write a polling status to the repository.
                        isPolling = true
                    } else {
                        stopPolling()
                    }
                }
                else -> {
                    rideRepository.lastRidePollingStatus = RidePollingStatus.POLLING
                    isPolling = true
                }
            }
            updateUserLocationSending(dto)
        }
        // These are updated on every response, even unchanged ones, so the next comparison is
        // against the latest response.
        this.lastRide = ride
        lastSafety = dto.safety
    }

    /**
     * Fetches the current ride status once and processes it.
     */
    suspend fun pollRide() {
        val rideId = getRideUseCase.getRideId()
        // Without a ride id there is nothing to poll, so the service stops.
        if (rideId == null) {
            stopPolling()
            return
        }
        // Disabled polling skips this round but keeps the loop, so it is checked again after the
        // delay.
        if (!isPollingEnabledUseCase.execute()) {
            return
        }
        runCatching {
            withTimeout(pollingAPITimeout) {
                fetchRideUseCase.getRideStatus(rideId)
            }
        }.onSuccess { dto ->
            runCatching {
                if (!hasLoggedFetchedRide) {
                    userEventLogger.execute("polling_fetched_new_ride")
                    hasLoggedFetchedRide = true
                }
                processPollingRide(dto)
            }.onFailure {
                it.printStackTrace()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Returns `false` only if [previous] has the same id, status and status text as [current].
     */
    fun hasRideChanged(previous: Ride?, current: Ride): Boolean {
        if (previous != null &&
            previous.status == current.status &&
            previous.id == current.id &&
            previous.statusInfo?.text == current.statusInfo?.text
        ) {
            return false
        }
        return true
    }

    fun hasSafetyStatusChanged(dto: PollingRideDto): Boolean {
        // Two null statuses count as unchanged.
        return dto.safety?.status != lastSafety?.status
    }

    fun updateUserLocationSending(dto: PollingRideDto) {
        if (isSafetyInProgress(dto)) {
            sendUserLocationUseCase.startIfNotRunning()
        } else {
            sendUserLocationUseCase.stop()
        }
    }

    /**
     * Starts polling, replacing any running polling job.
     */
    fun onStart() {
        isPolling = true
        // Cancelling the old job keeps a single loop when onStart is called again.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            while (isPolling) {
                pollRide()
                // Frequency is in seconds, so 5 gives a 5000 ms delay. The first poll runs at
                // once.
                delay(rideRepository.getRidePollingFrequency().toLong() * MillisecondsInSecond)
            }
        }
        inRideNotificationDismissHandler.execute(scope)
    }

    fun onStop() {
        // This only records the status. It neither cancels the job nor clears isPolling.
        rideRepository.lastRidePollingStatus = RidePollingStatus.NOT_POLLING
    }

    companion object {
        private const val MillisecondsInSecond = 1000
    }
}
