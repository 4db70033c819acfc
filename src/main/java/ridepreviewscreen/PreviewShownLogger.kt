/*
 * Records one PREVIEW_PAGE_SHOWN main event with no extra data on each invocation, so two calls
 * log the event twice.
 */
package ridepreviewscreen

import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import actionlogger.MainEventLogger

class PreviewShownLogger(
    private val mainEventLogger: MainEventLogger
) {
    suspend operator fun invoke() {
        mainEventLogger.log(
            MainEventLogData(
                MainEventType.PREVIEW_PAGE_SHOWN
            )
        )
    }
}
