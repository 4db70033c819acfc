package fabnotification

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import com.google.gson.Gson
import org.json.JSONObject as JsonObjectWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.socket.SocketMessaging
import taxi.tap30.passenger.ui.fab.api.FabSuggestion
import taxi.sollafen.socket.core.SocketEvent
import app.ride.fab.FabSuggestionStore

class InRideFabMicroService(
  private val socketMessaging: SocketMessaging,
  val inRideFabRepo: FabSuggestionStore,
  val addRideLocationToFavNotificationManager: FabNotificationHandler,
  private val gson: Gson,
  dispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(dispatcherProvider) {

  private var collectJob: Job? = null

  override fun create() {
    // Collection therefore begins on create; a later onStart restarts it rather than adding one.
    onStart()
  }

  override fun onStart() {
    startMessageCollection()
  }

  override fun onStop() {
    collectJob?.cancel()
  }

  private fun startMessageCollection() {
    // Cancel any earlier collector first, so repeated starts never leave two collectors updating
    // the repo and showing notifications twice.
    collectJob?.cancel()
    collectJob = launch {
      socketMessaging
        .getChannelEvents(SocketEvent.Fab)
        .toSuggestionFlow()
        .collect(SuggestionEmitter(this@InRideFabMicroService))
    }
  }

  private fun Flow<JsonObjectWrapper>.toSuggestionFlow(): SuggestionFlow =
    SuggestionFlow(upstream = this, service = this@InRideFabMicroService)


  /**
   * Reads the suggestion under params / "ride/suggestion"; null when it is missing or malformed.
   */
  fun parseSuggestion(json: JsonObjectWrapper): FabSuggestion? {
    return try {
      json.getJSONObject("params")
        .getJSONObject("ride/suggestion")
        .let {
          gson.fromJson(
            it.toString(),
            FabSuggestion::class.java
          )
        }
    } catch (_: Exception) {
      null
    }
  }

}
