/*
 * Sealed type for chat socket events; the one case shown wraps a received message and is
 * Serializable.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep

import java.io.Serializable

import taxi.sollafen.chat.domain.remote.ChatMessageDto

@Keep
sealed class ChatSocketEventAction {

    @Keep
    data class NewMessageReceived(val message: ChatMessageDto) : ChatSocketEventAction(), Serializable

}
