package ui.fab.domain

import app.ride.fab.FabSuggestionStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.ui.fab.api.FabSuggestion

class GetInRideFabUseCase(
  private val fabRepo: FabSuggestionStore,
  private val getRideUseCase: GetRideUseCase
) {

  fun execute(): Flow<FabSuggestion?> {
    // Rides already marked shown are dropped, and repeat emissions of one ride id pass once, so
    // later results come only from fab changes.
    return getRideUseCase.getRide().filterNotNull()
      .filter { ride -> ride.id.id != fabRepo.shownFabRideId }
      .distinctUntilChanged { old, ride -> old.id == ride.id }
      .combineTransform(fabRepo.fabFlow) { ride, fab ->
        // Only pass the suggestion on when it belongs to the current ride
        if (fab?.rideId != null && ride.id == fab!!.rideId) emit(fab)
        else emit(null)
      }.distinctUntilChanged()
  }

}
