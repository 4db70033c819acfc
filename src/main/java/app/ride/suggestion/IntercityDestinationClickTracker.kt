package app.ride.suggestion

import analytics4.log
import app.analytics4.createWebEngageEnabledEvent
import app.config4.UserIdUseCase as GetUserIdUseCase

/**
 * Logs the `intercity_destination_search_clicked` WebEngage event.
 *
 * Carries the user id (or "not set" when unavailable).
 */
class IntercityDestinationClickTracker(
  private val getUserIdUseCase: GetUserIdUseCase
) {

  /**
   * The user id is read on every call, so each event carries whoever is signed in at that moment.
   */
  fun execute() {
    log(
      buildClickedEvent(getUserIdUseCase.execute())
    )
  }

  private fun buildClickedEvent(userId: Int?) = createWebEngageEnabledEvent(
    "intercity_destination_search_clicked",
    hashMapOf("userId" to (userId?.toString() ?: "not set"))
  )
}
