/*
 * Reacts to the give-up mitigator socket event by mapping the message's key to a domain mode and
 * handing that mode to the use case that sets the mitigator action.
 */
package app.socket.handler

import app.dispatch.CoroutineDispatcherProvider
import giveup.SetGiveUpMitigatorActionUseCase
import giveupmapper.GiveUpMitigatorKeyMapper
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.feature.data.api.dto.GiveUpMitigatorEventDto
import taxi.sollafen.socket.core.SocketEvent

class GiveUpMitigatorSocketHandler(
    private val setGiveUpMitigatorActionUseCase: SetGiveUpMitigatorActionUseCase,
    socketDataParser: SocketDataParser,
    socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<GiveUpMitigatorEventDto>(
    dtoClass = GiveUpMitigatorEventDto::class.java,
    socketDataParser = socketDataParser,
    socketMessaging = socketMessaging,
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    override val event: SocketEvent = SocketEvent.GiveUpMitigator

    override fun onEventReceived(dto: GiveUpMitigatorEventDto?) {
        // A null DTO, a null key or a key the mapper returns null for is dropped silently; only a
        // mapped mode reaches the use case.
        dto?.key?.let { key ->
            GiveUpMitigatorKeyMapper.toDomain(key)?.let { domainMode ->
                setGiveUpMitigatorActionUseCase.execute(domainMode)
            }
        }
    }
}
