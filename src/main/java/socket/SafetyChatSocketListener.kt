package socket

import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import safety.domain.repository.LanvaVikRepository
import taxi.sollafen.socket.core.SocketEvent
import taxi.tap30.passenger.safety.api.dto.question.LanvaVikDto
import taxi.tap30.passenger.safety.api.dto.question.toLanvaVik

/**
 * Takes the safety questions pushed on the socket during a ride into the question repository,
 * which keeps the one of highest priority.
 */
internal class SafetyChatSocketListener(
    private val lanvaVikRepository: LanvaVikRepository,
    sessionMessaging: SocketMessaging,
    sessionDataParser: SocketDataParser,
    dispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<LanvaVikDto>(
    LanvaVikDto::class.java,
    sessionDataParser,
    sessionMessaging,
    dispatcherProvider,
) {
    override val event: SocketEvent = SocketEvent.LanvaVik

    override fun onEventReceived(dto: LanvaVikDto?) {
        val question = dto ?: return
        lanvaVikRepository.updateLanvaVik(question.toLanvaVik())
    }
}
