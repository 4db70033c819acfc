/*
 * Produces a countdown text for a line ride's uncertain price. setFinalizationTimer checks the
 * ride and either starts a coroutine or clears the value. The coroutine publishes formatted,
 * locale-digit remaining seconds to a StateFlow once per second. It publishes null once the
 * server-synced clock reaches the target. Each start cancels the previous job, so only one
 * countdown runs at a time.
 */
package app.line

import app.android.ext.getTypeName
import app.android.ext.secToMinFormatted
import app.android.ext.toLocaleDigits
import app.device.TimeAssistant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class LinePriceTimer(
    private val timeAssistant: TimeAssistant
) {

    /**
     * Starts non-null; null is published only when no countdown applies or it has ended.
     */
    private val mutableFinalizationTime = MutableStateFlow<String?>("")
    val finalizationTimeFlow: StateFlow<String?> = mutableFinalizationTime
    var finalizationTimeJob: Job? = null

    // Publishes the remaining time until timeMillis once per second, then null when it has passed.
    fun timerFlow(scope: CoroutineScope, timeMillis: Long) {
        finalizationTimeJob?.cancel()
        finalizationTimeJob = scope.launch {
            // Whole seconds left, truncated; e.g. a target 65_500 ms ahead gives 65.
            var timeDiff: Long = (timeMillis - timeAssistant.serverSyncNowMillis) / 1000
            // The value is recomputed before publishing, so the last text can show zero before the
            // loop exits; a target already past skips the loop.
            while (timeDiff > 0) {
                timeDiff = (timeMillis - timeAssistant.serverSyncNowMillis) / 1000
                mutableFinalizationTime.value = secToMinFormatted(timeDiff.toInt()).toLocaleDigits()
                delay(1000L)
            }
            if (timeDiff <= 0L)
                mutableFinalizationTime.value = null
        }
    }

    fun setFinalizationTimer(scope: CoroutineScope, ride: Ride) {
        // Cancelling before the check means a non-line ride also stops a running countdown.
        finalizationTimeJob?.cancel()
        // Only LINE-service rides with an uncertain price get a countdown.
        if (ride.serviceKey == ServiceCategoryType.LINE.getTypeName() && ride.unCertainPrice != null) {
            timerFlow(
                scope,
                ride.unCertainPrice!!.finalizationTime
            )
        } else
            mutableFinalizationTime.value = null
    }
}
