/*
 * Turns each upstream JSON object into a suggestion through the service's parser and hands it to
 * the collector one at a time, in upstream order.
 */
package fabnotification

import org.json.JSONObject as JsonObjectWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.ui.fab.api.FabSuggestion

class SuggestionFlow(
  private val upstream: Flow<JsonObjectWrapper>,
  private val service: InRideFabMicroService
) :
  Flow<FabSuggestion?> {

  override suspend fun collect(collector: FlowCollector<FabSuggestion?>) =
    upstream.collect {
      collector.emit(service.parseSuggestion(it))
    }

}
