/*
 * Logs an analytics event when the Shahkar error dialog is dismissed, tagged with the current user
 * id.
 */
package ridepreview.usecase

import ridepreview.analytics.ShahkarEvents as AnalyticsEvents
import analytics4.log
import app.config4.UserIdUseCase as GetUserIdUseCase

class ShahkarErrorDialogDismissedLogUseCase(
  private val getUserIdUseCase: GetUserIdUseCase,
) {

  fun execute() {
    val userId = getUserIdUseCase.execute()
    log(AnalyticsEvents.shahkarErrorDialogDismissedEvent(userId))
  }
}
