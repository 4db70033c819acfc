/*
 * Turns in-app notification socket events into one observable value that holds the latest parsed
 * notification or null. While started, a coroutine collects the socket channel and overwrites the
 * state flow with each parsed message. Consumers read notificationFlow and call
 * notificationConsumed to clear it. create and onStart both begin collection, and onStop cancels
 * it.
 */
package app.polling

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.state4.InAppNotificationStore
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.socket.SocketMessaging
import org.json.JSONObject as JsonObjectWrapper
import taxi.tap30.passenger.domain.model.InAppNotification
import taxi.sollafen.socket.core.SocketEvent

class InAppNotificationRepository(
    private val socketMessaging: SocketMessaging,
    private val gson: Gson,
    dispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(dispatcherProvider), InAppNotificationStore {

    private val mutableNotification = MutableStateFlow<InAppNotification?>(null)
    override val notificationFlow = mutableNotification.asStateFlow()

    private var currentCollectJob: Job? = null

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun collectMessages() {
        // Cancelling any earlier job before launching keeps at most one collector alive, so
        // repeated onStart calls don't duplicate updates.
        val job = currentCollectJob
        if (job != null) {
            job.cancel()
        }

        currentCollectJob = launch {
            socketMessaging.getChannelEvents(SocketEvent.InAppNotification)
                .collect { value: JsonObjectWrapper ->
                    mutableNotification.value = parseNotification(value)
                }
        }
    }

    /**
     * A missing key or a Gson failure yields null, so a malformed event clears the current
     * notification instead of keeping the old one.
     */
    private fun parseNotification(jsonWrapper: JsonObjectWrapper): InAppNotification? {
        return try {
            val notificationJSON =
                jsonWrapper.getJSONObject("params").getJSONObject("passenger/ride/notification").toString()

            gson.fromJson(notificationJSON, InAppNotification::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun create() {
        onStart()
    }

    override fun onStart() = collectMessages()

    override fun onStop() {
        currentCollectJob?.cancel()
    }

    override fun notificationConsumed() {
        mutableNotification.value = null
    }

}
