/*
 * Holds only the method name of a received chat socket event.
 */
package taxi.tap30.passenger.ui.chat

import androidx.annotation.Keep

@Keep
data class ChatSocketEventReceivedDto(
  val method: String,
)
