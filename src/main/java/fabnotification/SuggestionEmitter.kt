/*
 * Stores every suggestion in the repository, null included, then shows a notification for
 * suggestions that offer adding the destination to favourites.
 */
package fabnotification

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.ui.fab.api.FabSuggestion
import taxi.tap30.passenger.ui.fab.api.Type

class SuggestionEmitter(private val service: InRideFabMicroService) :
  FlowCollector<FabSuggestion?> {

  override suspend fun emit(value: FabSuggestion?) {
    service.inRideFabRepo.updateFabSuggestion(value)
    // A null suggestion fails this check and is only passed to the repository.
    if (value?.actionButton?.type == Type.ADD_DESTINATION_TO_FAV) {
      service.addRideLocationToFavNotificationManager.showNotification(value)
    }
  }
}
