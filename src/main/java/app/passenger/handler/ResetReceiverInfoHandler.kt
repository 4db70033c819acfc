package app.passenger.handler

import app.actions.RetryAction
import app.delivery.contacts.ReceiverInfoHolder

/**
 * Clears the cached receiver (the person picked for the receiver being filled).
 */
class ResetReceiverInfoHandler(
    private val receiverInfoHolder: ReceiverInfoHolder,
) : RetryAction {
    override fun execute() {
        receiverInfoHolder.updateReceiverInfo(null)
    }
}
