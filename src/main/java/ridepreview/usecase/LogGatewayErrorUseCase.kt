/*
 * Logs a gateway error analytics event carrying the given service and button action.
 */
package ridepreview.usecase

import analytics4.log
import ridepreview.analytics.ShahkarEvents
import task.IntTask

class LogGatewayErrorUseCase(
	private val getUserIdUseCase: IntTask,
) {
	fun execute(
		service: String,
		buttonAction: String,
	) {
		// The customer id is fetched afresh on every call, not cached.
		log(
			event = ShahkarEvents.gatewayErrorEvent(
				customerId = getUserIdUseCase.execute(),
				service = service,
				buttonAction = buttonAction,
			),
		)
	}
}
