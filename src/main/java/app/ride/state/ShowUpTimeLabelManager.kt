/*
 * Turns a ride's status into a map label published through a StateFlow. loadLabel cancels any
 * running timer, then sets a pickup ETA label, an on-board minutes label or Idle, and for
 * DRIVER_ARRIVED hands off to startShowUpTimer. That timer runs in the caller's scope and rewrites
 * the label each second from the seconds elapsed since the show-up start, stepping through the
 * config's start, alert and threshold bounds.
 */
package app.ride.state

import android.content.Context
import app.android.ext.secToMinSecTime
import app.android.ext.toLocaleDigits
import calendar.EtaUtils
import app.datetime.format.minutes
import app.datetime.format.minus
import app.device.TimeAssistant
import app.ride.store.TimeAssistantImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ride.waitingtime2.ShowUpTimeStartUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.ride.R

class ShowUpTimeLabelManager(
    private val timeAssistant: TimeAssistant = TimeAssistantImpl(),
    private val showUpTimerStartTimeUseCase: ShowUpTimeStartUseCase,
    private val context: Context,
) {

    private val mutableLabel = MutableStateFlow<LabelState>(LabelState.Idle)
    val mapLabelFlow: StateFlow<LabelState> = mutableLabel
    /**
     * Kept so loadLabel can cancel a running timer before choosing a new label; the cancellable
     * delay in the loop is where that takes effect.
     */
    var showUpTimeJob: Job? = null

    private fun showDriverArrivedLabel() {
        mutableLabel.value =
            LabelState.SimpleLabel(context.getString(R.string.driverArrived), AlertLevel.Alert)
    }

    private fun startShowUpTimer(scope: CoroutineScope, ride: Ride, config: ShowUpTimeConfig?) {
        val showUpStartTime = showUpTimerStartTimeUseCase.execute(ride)

        if (ride.status != RideStatus.DRIVER_ARRIVED) {
            mutableLabel.value = LabelState.Idle
            return
        }

        when {
            showUpStartTime == null -> mutableLabel.value =
                LabelState.SimpleLabel(context.getString(R.string.driverArrived), AlertLevel.Normal)

            else -> {
                // The start time is divided by 1000 into whole seconds so it can be subtracted
                // from getNowSeconds.
                val startSecond = (showUpStartTime / 1000).toInt()

                showUpTimeJob = scope.launch {
                    // With no config, or a disabled one, the job ends at once and the label keeps
                    // whatever value it already had.
                    if (config == null || !config.enable) {
                        return@launch
                    }

                    val threshold = config.timerThreshold
                    val alert = config.timerAlert
                    val start = config.timerStart

                    var timeDiff: Int = timeAssistant.getNowSeconds() - startSecond

                    // A wait already past the threshold skips the per-second loop and shows the
                    // arrived label at Alert level once.
                    if (ride.status == RideStatus.DRIVER_ARRIVED && timeDiff > threshold) {
                        showDriverArrivedLabel()
                        return@launch
                    }

                    // Refresh the waiting-time label every second while the driver is waiting
                    while (
                        ride.status == RideStatus.DRIVER_ARRIVED &&
                        timeDiff >= 0 &&
                        timeDiff <= threshold
                    ) {
                        // ride is a captured value, so its status check never changes here; the
                        // loop ends when timeDiff leaves 0..threshold or the job is cancelled, and
                        // a future start time gives a negative diff so the loop never runs.
                        timeDiff = timeAssistant.getNowSeconds() - startSecond

                        // With start 60, alert 180 and threshold 300, a diff of 30 gives a
                        // SimpleLabel, 90 a Normal TimeLabel, 200 an Alert TimeLabel and 300 the
                        // Alert arrived label; once a recomputed diff passes 300 the loop ends
                        // after that pass.
                        when {
                            timeDiff >= threshold -> showDriverArrivedLabel()
                            timeDiff >= alert -> mutableLabel.value = LabelState.TimeLabel(
                                context.getString(R.string.driverArrived),
                                secToMinSecTime(timeDiff).toLocaleDigits(),
                                RidePhase.DriverWaiting,
                                AlertLevel.Alert
                            )
                            timeDiff >= start -> mutableLabel.value = LabelState.TimeLabel(
                                context.getString(R.string.driverArrived),
                                secToMinSecTime(timeDiff).toLocaleDigits(),
                                RidePhase.DriverWaiting,
                                AlertLevel.Normal
                            )
                            timeDiff < start -> mutableLabel.value = LabelState.SimpleLabel(
                                context.getString(R.string.driverArrived),
                                AlertLevel.Normal
                            )
                            else -> mutableLabel.value = LabelState.Idle
                        }

                        delay(1_000)
                    }
                }
            }
        }
    }

    fun loadLabel(
        scope: CoroutineScope,
        ride: Ride,
        showupTimeConfig: ShowUpTimeConfig? = null
    ) {
        // Cancelling first stops an earlier timer from overwriting the label chosen below.
        showUpTimeJob?.cancel()
        val label = when (ride.status) {
            // Without an arrival estimate the method returns and the previous label stays
            // published.
            RideStatus.DRIVER_ASSIGNED -> ride.location
                ?.driverArrivalEstimation
                ?.toInt()
                ?.let {
                    LabelState.TimeLabel(
                        context.getString(R.string.toDriverArrival),
                        EtaUtils.normalizeEta(it).toLocaleDigits(),
                        RidePhase.Pickup,
                        AlertLevel.Normal
                    )
                } ?: return

            RideStatus.FINDING_DRIVER,
            RideStatus.FINISHED,
            RideStatus.CANCELED,
            RideStatus.DRIVER_NOT_FOUND -> LabelState.Idle

            // The minute difference from minus is clamped at 0, so a negative result shows 0.
            RideStatus.ON_BOARD -> ride.location?.arrivalTime?.toLong()?.let {
                LabelState.TimeLabel(
                    context.getString(R.string.minuteToDestination),
                    TimeEpoch(timeAssistant.serverSyncNowMillis).minus(TimeEpoch(it))
                        .minutes
                        .toInt().coerceAtLeast(0)
                        .toLocaleDigits(),
                    RidePhase.Onboard,
                    AlertLevel.Normal
                )
            } ?: LabelState.Idle
            // Returns so the final assignment does not overwrite what the timer publishes.
            RideStatus.DRIVER_ARRIVED -> {
                startShowUpTimer(scope, ride, showupTimeConfig)
                return
            }
        }
        mutableLabel.value = label
    }
}
