/*
 * Sealed set of two message actions: one carries a full stored message, the other only a message
 * id.
 */
package ir.dorravo.messaging.actions

import ir.dorravo.internal.messaging.message.StoredMessage

internal sealed class MessageAction {
    class WithStoredMessage(val storedMessage: StoredMessage) : MessageAction()
    class WithMessageId(val messageId: String) : MessageAction()
}
