/*
 * Drives an activity widget's progress bar and visibility flag from ride status updates.
 * Initialization starts two IO collectors: one copies the widget into state, and the other records
 * each progress start time and restarts the single ride collector. Ride statuses move progress
 * through fixed stages: 0.25 for an assigned driver, capped at 0.46 until arrival, 0.5 on board,
 * capped at 0.92 near the destination, then 1. Two one-second ticking jobs, one per phase,
 * recompute progress from estimators and share one start-time stamp. onCleared saves the progress
 * with that stamp so a later instance can resume from it.
 */
package activitywidget.presentation

import activitywidget.ActivityWidgetStore
import activitywidget.GetActivityWidgetLastProgressedStateUseCase
import activitywidget.GetActivityWidgetUseCase
import activitywidget.ProgressEstimator
import activitywidget.ServerProgressEstimator
import activitywidget.SetLastProgressedStateUseCase
import androidx.compose.runtime.Stable
import app.activitywidget.ActivityWidget
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.orderhistory.ui.ActiveOrderUiModel
import app.orderhistory.ui.ActiveOrderWidgetMapper
import app.architecture.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class ActivityWidgetViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getActivityWidgetUseCase: GetActivityWidgetUseCase,
    private val activityWidgetProgressStartStateUseCase: ActivityWidgetStore,
    private val driverAssignedProgressCalculator: ProgressEstimator,
    private val onBoardProgressCalculatorUseCase: ServerProgressEstimator,
    private val timeAssistant: TimeAssistant,
    private val getActivityWidgetLastProgressedStateUseCase: GetActivityWidgetLastProgressedStateUseCase,
    private val setActivityWidgetLastProgressedStateUseCase: SetLastProgressedStateUseCase,
    private val activityWidgetWrapper: ActiveOrderWidgetMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<ActivityWidgetViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * At most one job per phase runs, because each start method returns early while its job is
     * active, so a new estimate must cancel the old job first.
     */
    private var driverAssignedJob: Job? = null
    /**
     * Replaced on every progress start state emission, so only one ride collector exists at a
     * time.
     */
    private var rideJob: Job? = null
    private var onBoardJob: Job? = null

    /**
     * The last positive ETA in minutes for the driver phase, compared so that a repeated value
     * does not restart ticking.
     */
    private var driverArrivalEstimation: Int = 0
    /**
     * Server-synced millis of the expected arrival in the on-board phase; the on-board job stops
     * once the clock passes it.
     */
    private var arrivalTime: Long = 0
    /**
     * Shared by both phases: stamped when a new driver estimation or a new arrival time arrives.
     * It is 0 until then; onCleared saves it with the progress only once it has been stamped.
     */
    private var driverAssignedStartTime: Long = 0
    /**
     * Comes from the progress start state; 0 means none was given, and the status handlers then
     * show fixed stage values instead of estimating.
     */
    private var startTime: Long = 0


    /**
     * Visibility is kept apart from the widget, so a widget can stay in state while hidden.
     */
    @Stable
    data class State(
        val progress: Float = ZeroProgress,
        val activityWidget: ActivityWidget? = null,
        val isActivityWidgetVisible: Boolean = false,
    )

    /**
     * The two collectors run independently, and rides are observed only after the first start
     * state arrives.
     */
    init {
        observeActivityWidget()
        observeProgressStartState()
    }

    private fun observeActivityWidget() {
        launch(coroutineDispatcherProvider.ioDispatcher()) {
            getActivityWidgetUseCase.execute(this).collect {
                // A null widget also hides the widget, and the null is still stored below.
                if (it == null) {
                    setActivityWidgetVisible(isActivityWidgetVisible = false)
                }
                applyState { withActiveOrder(it) }
            }
        }
    }

    private fun observeProgressStartState() {
        launch(coroutineDispatcherProvider.ioDispatcher()) {
            activityWidgetProgressStartStateUseCase.progressStartState().collect { progressStartState ->
                startTime = progressStartState.startTime
                // Restarting here makes each new start time apply to later ride emissions.
                observeRide()
            }
        }
    }

    private fun observeRide() {
        rideJob?.cancel()
        rideJob = launch {
            // Nulls are dropped, so a missing ride leaves progress unchanged.
            getRideUseCase.ride.filterNotNull().collect { ride ->
                when (ride.status) {
                    RideStatus.DRIVER_ASSIGNED -> onDriverAssigned(ride)
                    RideStatus.DRIVER_ARRIVED -> onDriverArrived()
                    RideStatus.ON_BOARD -> onOnBoard(ride)
                    // This handler suspends for two seconds inside collect, so later ride
                    // emissions wait; if rideJob is cancelled in that window, the widget stays
                    // visible.
                    RideStatus.FINISHED -> handleFinishedProgress()
                    // Progress resets but visibility is left as is, unlike the cancel branch.
                    RideStatus.FINDING_DRIVER -> {
                        applyProgress(ZeroProgress)
                        onBoardJob?.cancel()
                        driverAssignedJob?.cancel()
                    }
                    RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> onCanceled()
                }
            }
        }
    }

    /**
     * Prefers the saved pair of progress and time, else startTime with 0.5. Any result at or above
     * 0.92 is shown as 0.92; for example, 0.95 becomes 0.92.
     */
    private fun updateOnBoardProgressFromArrival(arrivalTime: Long) {
        val progress = onBoardProgressCalculatorUseCase.execute(
            endTime = arrivalTime,
            startTime = getActivityWidgetLastProgressedStateUseCase.get()?.second ?: startTime,
            progressStartValue = getActivityWidgetLastProgressedStateUseCase.get()?.first ?: HalfProgress
        ).takeIf { it < CloseToDestinationProgress }

        progress?.let {
            applyProgress(it)
        } ?: applyProgress(CloseToDestinationProgress)
    }

    /**
     * Prefers the saved pair, else startTime with 0.25; a result of 0.46 or more is shown as 0.46.
     */
    private fun updateDriverAssignedProgressFromEstimation(driverArrivalEstimation: Int) {
        val progress = driverAssignedProgressCalculator.execute(
            etaMinutes = driverArrivalEstimation,
            progressStartTime = getActivityWidgetLastProgressedStateUseCase.get()?.second ?: startTime,
            progressStartValue = getActivityWidgetLastProgressedStateUseCase.get()?.first ?: QuarterProgress
        ).takeIf { it < CloseToOriginProgress }

        progress?.let {
            applyProgress(it)
        } ?: applyProgress(CloseToOriginProgress)
    }

    /**
     * Jobs are cancelled first so a pending tick cannot overwrite the complete value.
     */
    private suspend fun handleFinishedProgress() {
        onBoardJob?.cancel()
        driverAssignedJob?.cancel()
        applyProgress(CompleteProgress)
        delay(2000L)
        setActivityWidgetVisible(isActivityWidgetVisible = false)
    }

    private fun onCanceled() {
        setActivityWidgetVisible(isActivityWidgetVisible = false)
        applyProgress(ZeroProgress)
        onBoardJob?.cancel()
        driverAssignedJob?.cancel()
    }

    /**
     * Driver-phase cleanup runs only when progress is below 0.5, so visibility is not set here
     * once progress has reached half.
     */
    private fun onOnBoard(ride: Ride) {
        if (!isHalfwayProgress()) {
            resetDriverAssignedProgress()
        }
        if (isStartTimeUnset()) {
            applyProgress(HalfProgress)
        } else {
            // A missing or past arrival time stops ticking, pins 0.92 and drops the saved progress
            // so a later instance does not resume from it.
            ride.location?.arrivalTime
                ?.takeIf { isArrivalTimeInFuture(it) }
                ?.let { arrivalTime ->
                    onArrivalTimeChanged(arrivalTime = arrivalTime)
                }
                ?: run {
                    onBoardJob?.cancel()
                    applyProgress(CloseToDestinationProgress)
                    clearLastProgressedState()
                }
        }
    }

    /**
     * Jumps to 0.5 only when the shared stamp exists; otherwise the caller supplies the value.
     */
    private fun resetDriverAssignedProgress() {
        setActivityWidgetVisible(isActivityWidgetVisible = true)
        driverAssignedJob?.cancel()
        if (!isArrivalTimeUnset()) {
            applyProgress(progress = HalfProgress)
        }
    }

    /**
     * Tests the shared stamp, not arrivalTime, so it stays true until either phase has received a
     * new estimate.
     */
    private fun isArrivalTimeUnset() = driverAssignedStartTime == 0L

    private fun isStartTimeUnset() = startTime == 0L

    private fun isHalfwayProgress() = currentState.progress >= HalfProgress

    /**
     * A no-op while the job is active. After one second, each tick recomputes progress from the
     * same ETA, stamp and start progress rather than adding to the last value. The loop stops
     * after the tick where progress reaches 0.46 or the ETA window ends.
     */
    fun startDriverAssignedProgress(startProgress: Float) {
        if (driverAssignedJob?.isActive == true)
            return
        driverAssignedJob = launch {
            if (!isDriverAssignedProgressActive()) {
                cancel()
                return@launch
            }
            delay(1000L)
            while (true) {
                driverAssignedProgressCalculator.execute(
                    driverArrivalEstimation,
                    driverAssignedStartTime,
                    startProgress
                ).let {
                    applyProgress(it)
                }
                if (!isDriverAssignedProgressActive()) {
                    cancel()
                    return@launch
                }
                delay(1000L)
            }
        }
    }

    /**
     * Same loop for the on-board phase, using arrivalTime as the end and stopping at 0.92 or once
     * arrival time passes.
     */
    fun startOnBoardProgress(startProgress: Float) {
        if (onBoardJob?.isActive == true)
            return
        onBoardJob = launch {
            if (!isOnBoardProgressActive()) {
                cancel()
                return@launch
            }
            delay(1000L)
            while (true) {
                onBoardProgressCalculatorUseCase.execute(
                    endTime = arrivalTime,
                    startTime = driverAssignedStartTime,
                    progressStartValue = startProgress
                ).let {
                    applyProgress(it)
                }
                if (!isOnBoardProgressActive()) {
                    cancel()
                    return@launch
                }
                delay(1000L)
            }
        }
    }

    /**
     * For example, stamp T and an ETA of 5 minutes give a window ending at T + 300000 ms.
     */
    private fun isDriverAssignedProgressActive() =
        currentState.progress < CloseToOriginProgress &&
                timeAssistant.getServerSyncNowMillis() < driverAssignedStartTime + driverArrivalEstimation * MinuteToMilliSeconds

    private fun isOnBoardProgressActive() =
        currentState.progress < CloseToDestinationProgress &&
                timeAssistant.getServerSyncNowMillis() < arrivalTime

    /**
     * Without a start time the stage shows 0.25, and a zero or negative ETA counts as no estimate
     * and pins 0.46. The widget is made visible in every branch.
     */
    fun onDriverAssigned(ride: Ride) {
        if (isStartTimeUnset()) {
            applyProgress(QuarterProgress)
        } else {
            ride.location?.driverArrivalEstimation
                ?.takeIf { isPositiveEstimation(it) }
                ?.let { driverArrivalEstimation ->
                    onDriverArrivalEstimationChanged(driverArrivalEstimation = driverArrivalEstimation)
                }
                ?: run {
                    driverAssignedJob?.cancel()
                    applyProgress(CloseToOriginProgress)
                    clearLastProgressedState()
                }
        }
        setActivityWidgetVisible(isActivityWidgetVisible = true)
    }

    private fun isPositiveEstimation(arrivalTime: Int) = arrivalTime > 0

    private fun clearLastProgressedState() = setActivityWidgetLastProgressedStateUseCase.set(null)

    private fun isArrivalTimeInFuture(arrivalTime: Long) =
        arrivalTime - timeAssistant.getServerSyncNowMillis() > 0

    /**
     * The initial estimate runs only before any stamp exists; after that, only a changed ETA
     * restarts ticking, starting from the progress currently shown.
     */
    private fun onDriverArrivalEstimationChanged(driverArrivalEstimation: Int) {
        if (isArrivalTimeUnset()) {
            updateDriverAssignedProgressFromEstimation(driverArrivalEstimation = driverArrivalEstimation)
        }
        if (this.driverArrivalEstimation != driverArrivalEstimation) {
            setDriverArrivalEstimation(driverArrivalEstimation)
            startDriverAssignedProgress(startProgress = currentState.progress)
        }
    }

    /**
     * Mirrors the driver-phase handler: an initial estimate before any stamp, then a restart only
     * when the arrival time changes.
     */
    private fun onArrivalTimeChanged(arrivalTime: Long) {
        if (isArrivalTimeUnset()) {
            updateOnBoardProgressFromArrival(arrivalTime = arrivalTime)
        }
        if (this.arrivalTime != arrivalTime) {
            updateArrivalTime(arrivalTime)
            startOnBoardProgress(startProgress = currentState.progress)
        }
    }

    /**
     * Cancelling first clears the active guard in startOnBoardProgress so the new job can launch,
     * and the stamp becomes the estimator's start time.
     */
    private fun updateArrivalTime(arrivalTime: Long) {
        onBoardJob?.cancel()

        this.arrivalTime = arrivalTime
        driverAssignedStartTime = timeAssistant.getServerSyncNowMillis()
    }

    /**
     * Cancelling first lets startDriverAssignedProgress launch a fresh job, and the new stamp
     * begins a new ETA window.
     */
    private fun setDriverArrivalEstimation(driverArrivalEstimation: Int) {
        driverAssignedJob?.cancel()

        this.driverArrivalEstimation = driverArrivalEstimation
        driverAssignedStartTime = timeAssistant.getServerSyncNowMillis()
    }

    /**
     * Raises progress to 0.5 but never lowers it.
     */
    private fun onDriverArrived() {
        setActivityWidgetVisible(true)
        driverAssignedJob?.cancel()
        if (currentState.progress < HalfProgress) {
            applyProgress(HalfProgress)
        }
    }

    fun applyProgress(progress: Float) {
        applyState { withProgress(progress = progress) }
    }

    private fun setActivityWidgetVisible(isActivityWidgetVisible: Boolean) {
        applyState {
            withActivityWidgetVisible(
                isActivityWidgetVisible = isActivityWidgetVisible
            )
        }
    }

    private fun State.withActiveOrder(activityWidget: ActivityWidget?) =
        copy(activityWidget = activityWidget)

    private fun State.withProgress(progress: Float) =
        copy(progress = progress)

    private fun State.withActivityWidgetVisible(isActivityWidgetVisible: Boolean) =
        copy(isActivityWidgetVisible = isActivityWidgetVisible)


    /**
     * Maps the given state, not currentState, so callers can pass any snapshot.
     */
    fun adapterToActiveOrder(state: State): ActiveOrderUiModel? = activityWidgetWrapper.toActiveOrderUiModel(state)

    override fun onCleared() {
        saveLastProgressedState()
        super.onCleared()
    }

    // Stores the current progress together with the time the progress tracking started from.
    private fun saveLastProgressedState() {
        // With no stamp there is nothing to resume from, so any previously saved pair is kept.
        if (isArrivalTimeUnset()) return
        setActivityWidgetLastProgressedStateUseCase.set(Pair(currentState.progress, driverAssignedStartTime))
    }

    companion object {
        const val ZeroProgress = 0f
        const val QuarterProgress = 0.25f
        const val HalfProgress = 0.50f
        /**
         * Sits below HalfProgress, so arrival or boarding moves the bar up from the driver-phase
         * cap.
         */
        const val CloseToOriginProgress = 0.46f
        const val CloseToDestinationProgress = 0.92f
        const val CompleteProgress = 1f
        /**
         * Converts ETA minutes to milliseconds for the driver-phase window.
         */
        const val MinuteToMilliSeconds = 60 * 1000
    }
}
