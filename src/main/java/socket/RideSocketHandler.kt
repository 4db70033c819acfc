package socket

import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import com.google.gson.Gson
import com.google.gson.JsonElement
import command.RideStateListener
import incentive.api.QuestDto
import incentive.quest.mapping.toIncentiveQuest
import taxi.sollafen.socket.core.SocketEvent

/**
 * Receives quest updates pushed over the socket and hands them to the incentive state, replacing
 * the quest that is held now.
 */
class RideSocketHandler(
    private val rideStateListener: RideStateListener,
    private val gson: Gson,
    socketDataParser: SocketDataParser,
    socketMessaging: SocketMessaging,
    dispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<JsonElement>(
    dtoClass = JsonElement::class.java,
    socketDataParser = socketDataParser,
    socketMessaging = socketMessaging,
    coroutineDispatcherProvider = dispatcherProvider,
) {

    override val event: SocketEvent = SocketEvent.Quest

    override fun onEventReceived(dto: JsonElement?) {
        if (dto == null) return
        // A payload that does not parse is dropped.
        runCatching { gson.fromJson(dto, QuestDto::class.java) }
            .getOrNull()
            ?.let { rideStateListener.execute(it.toIncentiveQuest(), true) }
    }
}
