/*
 * Builds two runtime-typed JSON adapter factories and installs both into the shared Moshi
 * instance. One chooses a Message subtype by its "type" field, and the other chooses a SystemEvent
 * subtype by its "event" field.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

class MessageRegistry(
    private val moshi: MetrixMoshi,
) {
    private val messageAdapterFactory = RuntimeJsonAdapterFactory.create(Message::class.java, "type")
    private val systemEventAdapterFactory = RuntimeJsonAdapterFactory.create(SystemEvent::class.java, "event")

    init {
        // A message whose type label is systemEvent is passed on to the SystemEvent subtype
        // lookup.
        messageAdapterFactory.registerSubtype(
            SystemEvent::class.java,
            "systemEvent"
        )
    }

    fun register() {
        moshi.enhance {
            add(messageAdapterFactory)
            add(systemEventAdapterFactory)
        }
    }

    fun <T : Message> withCustomMessage(label: String, type: Class<T>) {
        messageAdapterFactory.registerSubtype(type, label)
    }

    fun <T : SystemEvent> withSystemEvent(event: String, type: Class<T>) {
        systemEventAdapterFactory.registerSubtype(type, event)
    }
}
