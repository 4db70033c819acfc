package socket

import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import safety.domain.repository.SafetyQuestionRepository
import taxi.sollafen.socket.core.SocketEvent
import taxi.tap30.passenger.safety.api.dto.question.SafetyQuestionDto
import taxi.tap30.passenger.safety.api.dto.question.toSafetyQuestion

/**
 * Takes the safety questions pushed on the socket during a ride into the question repository,
 * which keeps the one of highest priority.
 */
internal class SafetyChatSocketListener(
    private val safetyQuestionRepository: SafetyQuestionRepository,
    sessionMessaging: SocketMessaging,
    sessionDataParser: SocketDataParser,
    dispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<SafetyQuestionDto>(
    SafetyQuestionDto::class.java,
    sessionDataParser,
    sessionMessaging,
    dispatcherProvider,
) {
    override val event: SocketEvent = SocketEvent.LanvaVik

    override fun onEventReceived(dto: SafetyQuestionDto?) {
        val question = dto ?: return
        safetyQuestionRepository.updateSafetyQuestion(question.toSafetyQuestion())
    }
}
