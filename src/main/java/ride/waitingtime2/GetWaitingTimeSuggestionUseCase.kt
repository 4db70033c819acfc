/*
 * Decides whether to suggest adding waiting time during a ride, and emits the result as a flow. It
 * combines the ride, the show-up waiting timer and the app config, and runs the checks again on
 * each new value from any of them. The checks read the dismissal state in the waiting-time tracker
 * repository and also write to it. So collecting the flow records when the period after a dismiss
 * has run out.
 */
package ride.waitingtime2

import app.bottomsheet.guide.RideForOthersChecker
import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.inridetopbanner.usecase.GetShowUpWaitingTimerInMillis
import app.ridetype.RideServiceType
import app.ridetype.RideServiceTypeUseCase
import app.state4.WaitingTimeTrackerRepository
import ride.WaitingTimeSuggestion
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ride.mapping2.GetRideUseCase
import ride.presentation.RideServiceTextProvider
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class GetWaitingTimeSuggestionUseCase(
    private val getShowUpWaitingTimerInMillis: GetShowUpWaitingTimerInMillis,
    private val getRideUseCase: GetRideUseCase,
    private val addWaitingTimeTrackerRepository: WaitingTimeTrackerRepository,
    private val timeAssistant: TimeAssistant,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val riderServiceTextProvider: RideServiceTextProvider,
    private val getRideTypeUseCase: RideServiceTypeUseCase,
    private val isRideForOthersUseCase: RideForOthersChecker,
) {
    /**
     * Emits a WaitingTimeSuggestion or null. distinctUntilChanged drops any result equal to the
     * one just before it, so timer ticks that give the same outcome are not emitted again.
     */
    fun execute() =
        combine(
            getRideUseCase.ride,
            getShowUpWaitingTimerInMillis.execute(),
            getAppConfigUseCase.execute(),
        ) { ride, showUpWaitingTimerInMillis, appConfig ->
            val rideType = ride?.let { getRideTypeUseCase.execute(it) }
            // A null ride gives a null type, so it does not count as Line here. hasNoWaitingTime
            // rejects it further down.
            val isLineRide = rideType == RideServiceType.Line
            val isRideForOthers = isRideForOthersUseCase.execute(ride)
            if (
                !isLineRide &&
                showUpWaitingTimerInMillis.isSuggestionDelayElapsed(appConfig) &&
                showUpWaitingTimerInMillis.isWithinVisibilityDuration()
            ) {
                // The repository is told the threshold has passed whenever the suggestion is not
                // visible after a dismiss. This happens on every evaluation inside the time
                // window, not only the first.
                val isVisibleAfterDismiss = isVisibleAfterDismiss()
                updateDismissThresholdPassed(isVisibleAfterDismiss.not())
                if (isVisibleAfterDismiss && ride.hasNoWaitingTime() && ride.isNotOnBoard() && isRideForOthers.not()) {
                    WaitingTimeSuggestion(riderServiceTextProvider.waitingTimeSuggestionMessage)
                } else {
                    null
                }
            } else {
                null
            }
        }.distinctUntilChanged()

    private fun updateDismissThresholdPassed(isPassed: Boolean) {
        if (isPassed) {
            addWaitingTimeTrackerRepository.onDismissThresholdPassed()
        }
    }

    /**
     * A null ride returns false, which blocks the suggestion. Neither the real status nor the
     * assumed status may be ON_BOARD.
     */
    private fun Ride?.isNotOnBoard(): Boolean = this?.run { status != RideStatus.ON_BOARD && assumedStatus != RideStatus.ON_BOARD } ?: false

    private fun Ride?.hasNoWaitingTime(): Boolean = this != null && waitingTime <= 0

    /**
     * Returns true when the threshold flag is not set and either nothing has been dismissed or
     * less than 10 000 ms have passed since the last dismiss. For example, dismissed at 50 000
     * with now at 54 000 gives 4 000 < 10 000, so it is visible. Now at 62 000 is not.
     */
    private fun isVisibleAfterDismiss(): Boolean {
        val givenUp = addWaitingTimeTrackerRepository.getDismissThresholdPassed()
        val lastDismissed = addWaitingTimeTrackerRepository.getLastDismissedTimeInMillis()
        val isAfterLastHadnDime =
            lastDismissed?.let {
                // The difference is in milliseconds, the same unit as the threshold it is compared
                // with.
                val elapsedLastDismissedSeconds = timeAssistant.getServerSyncNowMillis() - it.toLong()
                val lessThanThresholdAfterDismissedInMillis = elapsedLastDismissedSeconds < visibilityDurationThresholdAfterDismissedInMillis
                lessThanThresholdAfterDismissedInMillis
            } ?: true
        return !givenUp && isAfterLastHadnDime
    }

    /**
     * The configured delay is in seconds. For example, 60 becomes 60 000 ms, so a timer of 59 999
     * fails and 60 000 passes. A missing timer, config or delay gives false.
     */
    private fun Long?.isSuggestionDelayElapsed(appConfig: AppConfig?): Boolean {
        val delay = appConfig?.gallaRoRedesign?.arrived?.waitingTimeSuggestionStartDelay
        return this != null && delay != null && this >= TimeUnit.SECONDS.toMillis(delay.toLong())
    }

    /**
     * Upper bound of the window: the timer must stay below 30 minutes, which is 1 800 000 ms. A
     * null timer gives false.
     */
    private fun Long?.isWithinVisibilityDuration(): Boolean = this != null && this < visibilityDurationThresholdInMillis

    companion object {
        internal val visibilityDurationThresholdInMillis = TimeUnit.MINUTES.toMillis(30)

        internal val visibilityDurationThresholdAfterDismissedInMillis = TimeUnit.SECONDS.toMillis(10)
    }
}
