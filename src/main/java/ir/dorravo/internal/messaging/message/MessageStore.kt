/*
 * Holds the in-memory message queue and writes its changes to a private SharedPreferences file,
 * one JSON entry per message id. New messages go into pendingMessages, and their ids go into
 * messageIds. collectMessages folds the pending entries into persistedMessages and drops removed
 * ids. Every MessageAction sent to changeRelay is buffered, then written in one batch once changes
 * stop arriving for a second.
 */
package ir.dorravo.internal.messaging.message

import android.content.Context
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.messaging.actions.MessageAction
import ir.dorravo.utils.common.millis
import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo

class MessageStore(
    val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
    context: Context,
) {
    internal val preferences = context.getSharedPreferences("metrix_message_store", Context.MODE_PRIVATE)
    internal val storedMessageAdapter = moshi.adapter(StoredMessage::class.java)
    internal val messageAdapter = moshi.adapter(Message::class.java)

    internal val changeRelay = PublishRelay<MessageAction>()

    /**
     * Counts per message type, which MessageCourier checks against its per-type limit.
     */
    internal val pendingTypeCounts = mutableMapOf<String, Int>()
    internal var persistedMessages: List<StoredMessage> = emptyList()
    internal var pendingMessages: MutableList<StoredMessage> = mutableListOf()
    internal var removedMessageIds: Set<String> = mutableSetOf()
    internal val messageIds: MutableSet<String> = mutableSetOf()

    init {
        observeChanges()
    }

    internal fun collectMessages(): List<StoredMessage> {
        // Example: persisted [a], pending [b, c] and removed {a} give [b, c], which becomes the
        // new persisted list, and pending and removed end up empty. messageIds and
        // pendingTypeCounts are not changed here.
        var fullMessageList = persistedMessages
        if (pendingMessages.isNotEmpty()) {
            fullMessageList = fullMessageList + pendingMessages
            pendingMessages = mutableListOf()
        }
        if (removedMessageIds.isNotEmpty()) {
            fullMessageList = fullMessageList.filterNot { message ->
                removedMessageIds.contains(message.message.id)
            }
            removedMessageIds = mutableSetOf()
        }
        persistedMessages = fullMessageList
        return fullMessageList
    }

    fun observeChanges() {
        // Shared by both subscriptions: the first appends every change as it arrives, and the
        // debounced one drains the buffer.
        val pendingChanges = mutableListOf<MessageAction>()
        changeRelay
            .justDo {
                pendingChanges.add(it)
            }
        changeRelay.debounce(PERSIST_DEBOUNCE)
            .justDo {
                // Ten changes within a second produce one write of all ten, and a change arriving
                // later starts a new batch.
                if (pendingChanges.isNotEmpty()) {
                    Mlog.trace(
                        "EventStore",
                        "Persisting ${pendingChanges.size} changes in message store"
                    )
                    val editor = preferences.edit()
                    pendingChanges.forEach { change ->
                        when (change) {
                            is MessageAction.WithStoredMessage -> {
                                val targetMessage = change.storedMessage
                                val serializedMessage =
                                    storedMessageAdapter.toJson(targetMessage)
                                editor.putString(targetMessage.message.id, serializedMessage)
                                    .apply()
                            }
                            is MessageAction.WithMessageId -> {
                                // A removal deletes the stored entry for that id.
                                editor.remove(change.messageId)
                            }
                        }
                    }
                    editor.apply()
                    // Cleared after writing so that the next batch starts empty.
                    pendingChanges.clear()
                }
            }
    }

    internal fun readMessages() = collectMessages().map { it.message }

    /**
     * Queues the message to be persisted. Unless forced, only messages still
     * tracked by the store are queued.
     */
    internal fun markChanged(message: StoredMessage, forced: Boolean = true): Boolean {
        // Calls that are not forced skip messages whose id is no longer tracked and return false.
        // Calls are forced by default.
        if (!forced && !messageIds.contains(message.message.id)) {
            return false
        }
        changeRelay.accept(MessageAction.WithStoredMessage(message))
        return true
    }

    internal fun incrementPendingCount(type: String) {
        // An unseen type starts from zero, so its first increment stores 1.
        var typeCount = pendingTypeCounts[type] ?: 0
        pendingTypeCounts[type] = ++typeCount
    }

    companion object {
        /**
         * The quiet period that must pass before buffered changes are written.
         */
        private val PERSIST_DEBOUNCE = millis(1000L)
    }
}
