/*
 * Logs an analytics event when the Shahkar error dialog is dismissed, tagged with the current user
 * id.
 */
package torvavex.usecase

import app.analytics.events2.AnalyticsEvents
import app.analytics.AnalyticsLogger
import domain.usecase.GetUserIdUseCase

class ShahkarErrorDialogDismissedLogUseCase(
  private val getUserIdUseCase: GetUserIdUseCase,
) {

  fun execute() {
    val userId = getUserIdUseCase.execute()
    AnalyticsLogger.log(AnalyticsEvents.shahkarErrorDialogDismissedEvent(userId))
  }
}
