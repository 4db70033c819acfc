/*
 * Decides when queued messages are sent and keeps the message store's bookkeeping in step.
 * PriorityEvents pushed into messageRelay feed three subscriptions: IMMEDIATE events send at once,
 * and WHENEVER events send after a pause or by count. Each send waits for referrer data before it
 * schedules ParcelPosterTask. At pre-init the persisted messages are restored and one event
 * carries their highest priority, and onParcelSent later clears the messages that were delivered.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonDataException
import ir.dorravo.Authentication
import ir.dorravo.UserIdProvider
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRestoreException
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.StoredMessage
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.network.MetrixApi
import ir.dorravo.messaging.actions.MessageAction
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.utils.common.seconds
import java.io.IOException

class ParcelDispatcher(val messageStore: MessageStore,
                       private val stampRegistry: StampRegistry,
                       private val networkCourier: MetrixApi,
                       private val userIdHolder: UserIdProvider,
                       private val authentication: Authentication,
                       private val coreLifecycle: CoreLifecycle,
                       private val taskScheduler: TaskScheduler,
                       private val metrixConfig: MetrixConfig,
                       moshi: MetrixMoshi) {

    private val parcelAdapter by lazy { moshi.adapter(Parcel::class.java) }

    /**
     * Entry point for send requests; the event's priority picks which subscriptions react.
     */
    val messageRelay = PublishRelay<PriorityEvent>()

    init {
        // Subscriptions are set up before the restore block is registered, so the event that block
        // emits finds them in place.
        subscribeRelays()

        coreLifecycle.waitForPreInit {
            // Restores persisted messages; yields the highest priority among them, or null if nothing was restored
            val priority: SendPriority? = try {
                val keys = messageStore.preferences.all.keys
                val failedKeys = mutableListOf<String>()
                val restoredMessages = mutableListOf<StoredMessage>()
                if (keys.size > 0) {
                    // Starts at WHENEVER and rises to any restored priority that compares greater,
                    // so one IMMEDIATE message among ten WHENEVER ones yields IMMEDIATE.
                    var maxPriority = SendPriority.WHENEVER
                    for (key in keys) {
                        val data = messageStore.preferences.getString(key, "")
                        // Blank or missing entries are skipped without being counted as failed.
                        if (!data.isNullOrBlank()) {
                            val message = try {
                                messageStore.storedMessageAdapter.fromJson(data)
                            } catch (ex: Exception) {
                                // Only unreadable data is tolerated; any other exception reaches
                                // the outer catch and abandons the whole restore.
                                if (ex !is IOException && ex !is JsonDataException) {
                                    throw ex
                                }
                                Mlog.warn("EventStore", "Unable to recover persisted message", ex,
                                    "Message Data" to data)
                                failedKeys.add(key)
                                null
                            } ?: continue
                            restoredMessages.add(message)
                            messageStore.incrementPendingCount(message.message.type)
                            if (message.sendPriority > maxPriority) {
                                maxPriority = message.sendPriority
                            }
                        }
                    }
                    // Restored messages join persistedMessages and messageIds only after the loop,
                    // so an exception partway through adds none of them.
                    messageStore.persistedMessages += restoredMessages
                    messageStore.messageIds.addAll(restoredMessages.map { it.message.id })
                    Mlog.debug("EventStore",
                        "Restored ${keys.size} pending messages, will schedule with priority $maxPriority",
                        "Message Types" to restoredMessages.groupBy { it.message.type }
                            .map { it.key to it.value.size }.toMap())
                    // Each unreadable entry is announced on changeRelay by its key.
                    failedKeys.forEach { messageStore.changeRelay.accept(MessageAction.WithMessageId(it)) }
                    // No event is sent when every entry failed: with 3 keys and 3 failures the
                    // result is null, and with 1 failure it is maxPriority.
                    if (failedKeys.size == keys.size) null else maxPriority
                } else {
                    null
                }
            } catch (ex: Exception) {
                Mlog.error("Event", MessageRestoreException("Restoring messages failed", ex))
                null
            }
            priority?.also {
                messageRelay.accept(PriorityEvent(it))
            }
        }
    }

    private fun subscribeRelays() {
        messageRelay
            .filter { it.sendPriority == SendPriority.IMMEDIATE }
            .justDo { waitForReferrerThenSend() }

        // Sends once WHENEVER events stop arriving for the configured time, 5 seconds by default.
        messageRelay
            .filter { it.sendPriority == SendPriority.WHENEVER }
            .debounce(metrixConfig.getTime("newMessageDebounceTimeToTriggerRequest", seconds(5)))
            .justDo { waitForReferrerThenSend() }

        // Passes WHENEVER events through emitEvery with the configured count, 10 by default, as a
        // second trigger that does not depend on events pausing.
        messageRelay
            .filter { it.sendPriority == SendPriority.WHENEVER }
            .emitEvery(metrixConfig.getInteger("messageCountToTriggerRequest", 10))
            .justDo { waitForReferrerThenSend() }
    }

    /**
     * All three triggers end here; when sdkEnabled is false nothing is scheduled and the messages
     * stay in the store.
     */
    private fun waitForReferrerThenSend() = coreLifecycle.waitForReferrerData {
        if (metrixConfig.getBoolean("sdkEnabled", true)) {
            taskScheduler.scheduleTask(ParcelPosterTask.Options)
        }
    }

    /**
     * Priority determines when the message should be sent.
     */
    class PriorityEvent(val sendPriority: SendPriority)

    fun onParcelSent(messages: List<Message>) {
        Mlog.info("Messaging", "Parcel successfully sent with ${messages.size} messages. " +
                "Types: ${messages.groupBy { it.type }.map { it.key to it.value.size }.toMap()}")
        messages.map { it.id to it.type }.forEach { (id, type) ->
            messageStore.removedMessageIds += id
            messageStore.messageIds.remove(id)
            messageStore.changeRelay.accept(MessageAction.WithMessageId(id))
            // A type missing from pendingTypeCounts is treated as 1, so it becomes 0 rather than
            // -1, while a count of 3 becomes 2.
            messageStore.pendingTypeCounts[type] = (messageStore.pendingTypeCounts[type] ?: 1) - 1
        }
    }
}
