/*
 * Emits a RiderNoShowUpWarning once per ride id, when a ride booked for someone else has waited
 * past a configured threshold. It combines the ride, the app config and the waiting timer, and
 * drops nulls, so nothing is computed until all three have a value. Any new emission recomputes
 * the check. The repository records the ride id as displayed, so later recomputations give null,
 * which the final filterNotNull discards.
 */
package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import app.config4.GetAppConfigUseCase
import app.inridetopbanner.usecase.GetShowUpWaitingTimerInMillis
import app.state4.RfoRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import ride.RiderNoShowUpWarning

@StabilityInferred(parameters = 0)
class ShouldShowRiderNoShowUpWarningUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getShowUpWaitingTimerInMillis: GetShowUpWaitingTimerInMillis,
    private val getRideUseCase: GetRideUseCase,
    private val riderShowUpWarningRepository: RfoRepository
) {

    fun execute() = combine(
        getRideUseCase.getRide().filterNotNull(),
        getAppConfigUseCase.execute().filterNotNull(),
        getShowUpWaitingTimerInMillis.execute().filterNotNull()
    ) { ride, appConfig, showUpWaitingTimerMillis ->
        val rideId = ride.id
        // The seconds are truncated to whole minutes, so 150 seconds becomes 2 minutes and the
        // threshold below is 120000 ms, not 150000.
        val driverWaitingTimeInMinutes =
            TimeUnit.SECONDS.toMinutes(appConfig.sylaVik.lateOnboardingNotificationSecondsAfterDriverArrived.toLong())
        val shouldShowNoShowWarning =
            showUpWaitingTimerMillis >=
                    TimeUnit.MINUTES.toMillis(driverWaitingTimeInMinutes)
        val isForOthers = ride.isForOthers
        val noShowWarningAlreadyDisplayed =
            riderShowUpWarningRepository.isNoShowUpWarningDisplayed(rideId)
        // The display is recorded before the warning is emitted, inside the combine block. A
        // collector cancelled at this point still leaves the warning marked as shown.
        if (noShowWarningAlreadyDisplayed.not() && isForOthers && shouldShowNoShowWarning) {
            riderShowUpWarningRepository.onNoShowUpWarningDisplayed(rideId)
            // A rider with no phone number gives an empty string.
            RiderNoShowUpWarning(
                riderPhoneNumber = ride.rider?.phoneNumber ?: "",
                driverWaitingTimeInMinutes = driverWaitingTimeInMinutes.toInt()
            )
        } else null
    }.filterNotNull()

}
