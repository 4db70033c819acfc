/*
 * Loads the prebook config in the background as soon as the view model is created and keeps it in
 * `State`, from which the wheel UI model is derived. `getPrebookSelectedDate` reads the current
 * selection from a flow. `onConfirmClick` turns the user's pick into an exact epoch based on the
 * matching available day, then hands it to the set use case.
 */
package app.datetime

import analytics4.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import app.android.ext.toLocalDateTime
import app.dispatch.CoroutineDispatcherProvider
import ridepreview.PreBookConfig
import app.ride.ui.PrebookSelectedDate
import app.architecture.StatefulFlowViewModel
import app.ui.preview.toPrebookDatePickerWheelUiModel
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneId
import ridepreview.usecase.GetPreBookConfigUseCase as GetPrebookConfigUseCase
import ridepreview.usecase.GetPrebookSelectedDateFlowUseCase
import ridepreview.usecase.SetPrebookSelectedDateUseCase
import taxi.tap30.passenger.domain.entity.TimeEpoch

class PrebookDatePickerBottomSheetViewModel(
    private val getPrebookConfigUseCase: GetPrebookConfigUseCase,
    private val setPrebookTimeUseCase: SetPrebookSelectedDateUseCase,
    private val getPrebookSelectedDateFlowUseCase: GetPrebookSelectedDateFlowUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PrebookDatePickerBottomSheetViewModel.State>(
    PrebookDatePickerBottomSheetViewModel.State(),
    coroutineDispatcherProvider,
) {

    data class State(
        val prebookConfig: PreBookConfig? = null
    ) {
        /**
         * This is a property initializer, so it is recomputed for every `State` copy. It stays
         * null until a config has been loaded.
         */
        val prebookDatePickerWheelUiModel = prebookConfig?.let {
            it.toPrebookDatePickerWheelUiModel()
        }
    }

    init {
        // The load starts at construction, so `currentState.prebookConfig` may still be null when
        // the user confirms.
        getPrebookConfig()
    }

    fun getPrebookConfig() {
        // Failures are only printed. The state then keeps its previous config, which starts as
        // null.
        viewModelScope.launch(ioDispatcher()) {
            try {
                applyState {
                    copy(
                        prebookConfig = getPrebookConfigUseCase.execute()
                    )
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun getPrebookSelectedDate(): PrebookSelectedDate? {
        // Reads the flow's current value once without collecting, so later changes are not seen by
        // this call.
        return getPrebookSelectedDateFlowUseCase.execute().value
    }

    fun onConfirmClick(rawSelectedDate: PrebookSelectedDate?) {
        // The event is logged before any checks, so it fires even for a null or unmatched
        // selection.
        userEventLogger.execute("prebook_time_submitted")
        // Rebuilds the epoch from the matching available day; clears the selection when no day matches.
        val correctedDate = rawSelectedDate?.let { date ->
            val availableDay = currentState.prebookConfig
                ?.availableDays
                ?.firstOrNull { it.dayLabel == date.label }
                ?: return@let null

            // Uses the day's start time, replaces hour and minute, and zeroes seconds and nanos.
            // The result is read in the system default zone. For example, a day starting at 00:00
            // with hour 14 and minute 30 becomes 14:30:00.000 of that day, as epoch millis.
            val epochMillis = availableDay.startTime.value.toLocalDateTime()
                .withHour(date.hour)
                .withMinute(date.minute)
                .withSecond(0)
                .withNano(0)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

            date.copy(selectedTime = TimeEpoch(epochMillis))
        }

        // Receives null when no date was given or no available day matched its label.
        setPrebookTimeUseCase.execute(correctedDate)
    }
}
