package app.superapp.vpm

import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.sollafen.socket.core.SocketEvent
import taxi.tap30.passenger.feature.superapp.vpm.data.VpmDto

/**
 * Receives the super app's value proposition (VPM) section from the socket and keeps the latest
 * one for the super app screen. Null until the first message; a null payload clears it.
 */
class VpmSocketEventHandler(
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<VpmDto>(
    VpmDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider,
) {

    private val vpmFlow = MutableStateFlow<VpmDto?>(null)

    override val event: SocketEvent = SocketEvent.VPM

    fun observeVpm(): StateFlow<VpmDto?> = vpmFlow.asStateFlow()

    override fun onEventReceived(dto: VpmDto?) {
        vpmFlow.value = dto
    }
}
