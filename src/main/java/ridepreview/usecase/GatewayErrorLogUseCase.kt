/*
 * Logs a gateway error analytics event tagged with the current user id, the service name and the
 * button action taken.
 */
package ridepreview.usecase

import app.analytics.events2.AnalyticsEvents
import app.analytics.AnalyticsLogger
import domain.usecase.GetUserIdUseCase

class GatewayErrorLogUseCase(
  private val getUserIdUseCase: GetUserIdUseCase,
) {

  fun execute(service: String, buttonAction: String) {
    val userId = getUserIdUseCase.execute()
    AnalyticsLogger.log(AnalyticsEvents.gatewayErrorEvent(userId, service, buttonAction))
  }
}
