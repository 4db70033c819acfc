/*
 * Logs a Shahkar error dialog dismissal event, tagged with the customer id fetched at call time.
 */
package ridepreview.usecase

import analytics4.log
import ridepreview.analytics.ShahkarEvents
import task.IntTask

class LogShahkarErrorDismissedUseCase(
	private val getUserIdUseCase: IntTask,
) {
	fun execute() {
		log(ShahkarEvents.shahkarErrorDialogDismissedEvent(getUserIdUseCase.execute()))
	}
}
