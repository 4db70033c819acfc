/*
 * Holds a start time picked on a 12-hour am/pm picker and mirrors it into the shared
 * FlowStateHolder as a fractional 24-hour startHour. On creation it rebuilds the picker from a
 * stored startHour, or stores the default 8:00 am. It also starts background reverse geocoding for
 * an origin or destination that has no local address. Every picker change updates State and then
 * writes startHour back.
 */
package app.pricelock.timeframe

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import flowstate.FlowStateHolder
import app.architecture.StatefulFlowViewModel
import app.subscription.PriceLockLocation
import app.subscription.PriceLockRepository
import kotlinx.coroutines.launch

class TimeframeSelectorViewModel(
    private val flowStateHolder: FlowStateHolder,
    private val priceLockRepository: PriceLockRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<TimeframeSelectorViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    data class State(
        val selectedHour: Int = 8,
        val selectedMinute: Int = 0,
        val origin : PriceLockLocation ? = null,
        val destination : PriceLockLocation ? = null,
        val isAm:Boolean = true
    ) {
        /**
         * 12 maps to the start of its half of the day: 12 am gives 0, 12 pm gives 12, and 7 pm
         * gives 19.
         */
        val hour24: Int
            get() = if(isAm)selectedHour % 12 else (selectedHour % 12) + 12

        /**
         * The hour is clamped to 0..23 and both fields are zero-padded, so 7:05 pm formats as
         * 19:05. The minute is not clamped.
         */
        val formattedStartTime: String
            @SuppressLint("DefaultLocale")
            get() = String.format(
                "%02d:%02d",
                hour24.coerceIn(0, 23),
                selectedMinute
            )

        /**
         * Minutes become a fraction of an hour, so 7:30 pm gives 19.5.
         */
        val startTimeFloat: Float
            get() = hour24 + (selectedMinute / 60f)
    }

    init {
        initializeState()
        // The default 8.0 is saved only when the holder has no start hour, so a stored one is
        // never overwritten here.
        if (flowStateHolder.startHour == null) saveStartHour()
    }

    private fun initializeState() {
        // Lookups finish later, so the copy below first holds the unresolved locations.
        if (flowStateHolder.origin?.localAddress.orEmpty().isEmpty()) reversOrigin(flowStateHolder.origin)
        if (flowStateHolder.destination?.localAddress.orEmpty().isEmpty()) reversDestination(flowStateHolder.destination)
        applyState { copy(
                origin = flowStateHolder.origin,
                destination = flowStateHolder.destination
            ) }
        flowStateHolder.startHour?.let { startHour ->
            val hour = startHour.toInt()
            // The fraction rounds down to the half hour: 19.75 gives 30 and 19.25 gives 0.
            val minute = when {
                (startHour - hour) >= 0.5f -> 30
                else -> 0
            }
            val isAm = hour<12
            // Hour 0 shows as 12 am, so 19.5 becomes 7:30 with isAm false.
            val displayHour = (hour % 12)
                .takeIf { it != 0 } ?: 12
            applyState { copy(
                selectedHour = displayHour,
                selectedMinute = minute,
                origin = flowStateHolder.origin,
                destination = flowStateHolder.destination,
                isAm = isAm
            ) }
        }
    }

    fun saveStartHour() {
        flowStateHolder.startHour = currentState.startTimeFloat
    }

    fun reversDestination(destination: PriceLockLocation?) {
        destination?.let {
            viewModelScope.launch(ioDispatcher()) {
                // A failure is only printed and leaves the holder and State unchanged.
                runCatching { priceLockRepository.reverseGeocoding(destination) }
                    .onSuccess {
                        flowStateHolder.destination = destination.copy(localAddress = it)
                        // Both locations are re-read from the holder, so a result from the other
                        // lookup is kept.
                        applyState { copy(origin = flowStateHolder.origin, destination = flowStateHolder.destination) }
                    }
                    .onFailure { it.printStackTrace() }
            }
        }
    }

    fun reversOrigin(origin: PriceLockLocation? ) {
        origin?.let {
            viewModelScope.launch(ioDispatcher()) {
                runCatching { priceLockRepository.reverseGeocoding(origin) }
                    .onSuccess {
                        flowStateHolder.origin = origin.copy(localAddress = it)
                        applyState { copy(origin = flowStateHolder.origin, destination = flowStateHolder.destination) }
                    }
                    .onFailure { it.printStackTrace() }
            }
        }
    }

    fun selectAmPm(isAm: Boolean) {
        applyState { copy(isAm = isAm) }
        saveStartHour()
    }
    fun selectHour(hour: Int) {
        applyState { copy(selectedHour = hour) }
        saveStartHour()
    }

    fun selectMinute(minute: Int) {
        applyState { copy(selectedMinute = minute) }
        saveStartHour()
    }

}
