/*
 * Relays a request and its result to an observer as one pair held in live data; the consumer
 * clears it after handling so the same pair is not delivered again.
 */
package app.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.EventLiveData

class ResultRelayViewModel : ViewModel() {
    private val events = EventLiveData<Pair<Any, Any>?>()
    val eventsLiveData: LiveData<Pair<Any, Any>?>
        get() = events

    fun onResultProvided(request: Any, result: Any) {
        events.value = request to result
    }

    // Clears the event only if it is still the one being consumed
    fun onResultConsumed(request: Any, result: Any) {
        // Pair equality means a newer pair provided meanwhile stays in place.
        if (events.value == request to result) {
            events.value = null
        }
    }
}
