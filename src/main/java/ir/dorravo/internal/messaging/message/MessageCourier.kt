/*
 * Accepts new outgoing messages and queues them in the dispatcher's message store. A message is
 * logged and dropped if its id is already tracked, or if its type already has as many pending
 * entries as the configured limit. A message that passes is wrapped with its priority and
 * persistence flag and recorded in the store. A priority event is then pushed to the dispatcher's
 * relay. Push tokens enter through this same path.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.FCMToken
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.messaging.ParcelDispatcher
import ir.dorravo.messaging.actions.IgnoredMessagesLogger
import ir.dorravo.utils.common.millis

class MessageCourier(private val postOffice: ParcelDispatcher) {
    fun newMessage(
        message: Message,
        sendPriority: SendPriority,
        persistent: Boolean = false,
    ) {
        val messageStore = postOffice.messageStore
        if (messageStore.messageIds.contains(message.id)) {
            Mlog.error(
                "EventStore",
                "Attempted to store message with duplicate id",
                "Message" to messageStore.messageAdapter.toJson(message)
            )
            return
        }
        // A type never seen before counts as zero pending.
        val pendingTypeCounts = messageStore.pendingTypeCounts[message.type] ?: 0
        // With the default limit of 1000, a count of 999 still lets the message in and raises the
        // count to 1000, so the next message of that type is dropped.
        if (pendingTypeCounts >= messageStore.metrixConfig
                .getInteger("maxPendingMessagesPerType", 1000)
        ) {
            // Warnings of this kind are aggregated under one key over 500 ms and handed to a
            // logger that gets this message and the store.
            Mlog.warn
                .message("Ignoring message with type ${message.type}, too many messages of this type are already pending")
                .withTag("EventStore")
                .withData("Pending Count", messageStore.pendingTypeCounts[message.type])
                .aggregate(
                    "message_type_limit",
                    millis(500L),
                    IgnoredMessagesLogger(message, messageStore)
                )
                .log()
            return
        }
        val storedMessage = StoredMessage(message, sendPriority, persistent)
        messageStore.pendingMessages.add(storedMessage)
        // The id is recorded only after both checks pass, so a rejected message leaves no trace in
        // messageIds.
        messageStore.messageIds.add(message.id)
        messageStore.markChanged(storedMessage)
        messageStore.incrementPendingCount(message.type)
        // The relay is notified last, once the store already holds the message.
        postOffice.messageRelay
            .accept(ParcelDispatcher.PriorityEvent(sendPriority))
    }

    fun pushTokenReceived(token: String?) {
        // Null or empty tokens are ignored without logging.
        if (token.isNullOrEmpty()) {
            return
        }
        newMessage(FCMToken(token), SendPriority.IMMEDIATE)
    }
}
