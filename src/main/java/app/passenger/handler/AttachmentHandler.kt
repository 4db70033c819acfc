/*
 * Exposes the receiver cached in ReceiverInfoHolder as a GetSenderInfoSource and adds no logic of
 * its own.
 */
package app.passenger.handler

import app.delivery.contacts.ReceiverInfoHolder
import app.delivery.contacts.Selection2
import kotlinx.coroutines.flow.StateFlow
import senderinfo.GetSenderInfoSource

/**
 * The cached receiver, the receiver counterpart of GetSenderInfoAction.
 */
internal class AttachmentHandler(
    private val receiverInfoHolder: ReceiverInfoHolder,
) : GetSenderInfoSource {
    /**
     * Passes on the holder's StateFlow, which is null after the cache is cleared.
     */
    override fun execute(): StateFlow<Selection2?> = receiverInfoHolder.getReceiverInfo()
}
