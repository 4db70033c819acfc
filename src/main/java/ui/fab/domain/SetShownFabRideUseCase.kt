/*
 * Records the given ride id as shownFabRideId on the shared FabSuggestionStore.
 */
package ui.fab.domain

import app.ride.fab.FabSuggestionStore

class SetShownFabRideUseCase(
  private val fabRepo: FabSuggestionStore
) {

  fun execute(rideId: String) {
    fabRepo.shownFabRideId = rideId
  }
}
