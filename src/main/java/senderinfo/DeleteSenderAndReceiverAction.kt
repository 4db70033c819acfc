/*
 * Runs the sender step, a RetryAction, and then the receiver step, a SimpleAction, together as one
 * ConfirmAction.
 */
package senderinfo

import app.actions.SimpleAction
import app.delivery.contacts.ConfirmAction
import app.delivery.contacts.RetryAction

internal class DeleteSenderAndReceiverAction(
    private val deleteSenderInfo: RetryAction,
    private val deleteReceiverInfo: SimpleAction,
) : ConfirmAction {
    override fun execute() {
        deleteSenderInfo.execute()
        deleteReceiverInfo.execute()
    }
}
