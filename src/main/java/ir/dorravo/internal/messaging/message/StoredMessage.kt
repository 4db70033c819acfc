/*
 * Wraps a Message with its SendPriority and a persistent flag.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.messaging.SendPriority

class StoredMessage(val message: Message, val sendPriority: SendPriority, val persistent: Boolean)
