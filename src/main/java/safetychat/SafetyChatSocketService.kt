package safetychat

import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import chat.usecase.ProcessIncomingMessages
import ir.sollafen.chat.domain.remote.ChatMessageDto
import ir.sollafen.chat.domain.remote.toChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import taxi.sollafen.socket.core.SocketEvent

/**
 * Takes the safety chat's messages pushed on the socket into the chat store, where the safety
 * chat screen reads them; a message that does not map is dropped.
 */
class SafetyChatSocketService(
    private val processIncomingMessages: ProcessIncomingMessages,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    dispatchers: CoroutineDispatcherProvider,
) : SocketChannelReceiver<ChatMessageDto>(
    ChatMessageDto::class.java,
    socketDataParser,
    socketMessaging,
    dispatchers
) {

    private val scope = CoroutineScope(dispatchers.bgDispatcher())

    override val event: SocketEvent = SocketEvent.ChatBot

    override fun onEventReceived(dto: ChatMessageDto?) {
        val message = dto?.toChatMessage() ?: return
        scope.launch {
            runCatching { processIncomingMessages.execute(listOf(message)) }
                .onFailure { it.printStackTrace() }
        }
    }
}
