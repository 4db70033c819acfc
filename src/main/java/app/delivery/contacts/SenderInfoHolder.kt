package app.delivery.contacts

import kotlinx.coroutines.flow.StateFlow

/**
 * Sender counterpart of ReceiverInfoHolder, with the same get and update pair. Null means no
 * sender is stored.
 */
interface SenderInfoHolder {
    fun getSenderInfo(): StateFlow<Selection2?>

    fun updateSenderInfo(senderInfo: Selection2?)
}
