/*
 * Fills an aggregated log item saying how many messages of the bound message's type were dropped
 * because too many are pending. It also attaches the store's current pending count for that type.
 */
package ir.dorravo.messaging.actions

import ir.dorravo.internal.log.MetrixLogger
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageStore

class IgnoredMessagesLogger(
    private val message: Message,
    private val store: MessageStore,
) : (MetrixLogger.AggregatedLogItem) -> Unit {
    override fun invoke(log: MetrixLogger.AggregatedLogItem) {
        log.message("Ignoring ${log.logs.size} messages with type ${message.type}, too many messages of this type are already pending")

        log.withData("Pending Count", store.pendingTypeCounts[message.type])
    }
}
