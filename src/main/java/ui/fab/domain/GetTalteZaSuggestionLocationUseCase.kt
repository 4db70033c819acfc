/*
 * Emits the first destination of the current ride when the latest ADD_DESTINATION_TO_FAV fab has
 * the same ride id.
 */
package ui.fab.domain

import app.ride.fab.FabSuggestionStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.ui.fab.api.Type

class GetTalteZaSuggestionLocationUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val fabRepo: FabSuggestionStore
) {

  fun execute(): Flow<Coordinates> {
    // Each ride id that reaches combine is stored below, so later emissions of that ride are
    // filtered out here.
    return getRideUseCase.getRide().filterNotNull().filter { ride -> ride.id.id != fabRepo.suggestedDestinationRideId }
        .combine(fabRepo.fabFlow.filterNotNull().filter { it.actionButton.type == Type.ADD_DESTINATION_TO_FAV },
            { ride, fab ->
              fabRepo.suggestedDestinationRideId = ride.id.id
              val location = ride.destinations.first().location
              // On an id mismatch null is returned and then dropped by filterNotNull.
              if (ride.id == fab.rideId) {
                location
              } else null
            }).filterNotNull()
  }
}
