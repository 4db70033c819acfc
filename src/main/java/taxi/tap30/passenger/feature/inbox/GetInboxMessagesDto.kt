/*
 * Wraps a list of InboxMessage summaries under the field named messages.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep

@Keep
data class GetInboxMessagesDto(
    val messages: List<InboxMessage>
)
