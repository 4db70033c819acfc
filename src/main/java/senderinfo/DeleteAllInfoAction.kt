/*
 * Runs two injected CancelActions as one SimpleAction, always deleteSenderInfo first and then
 * deleteAllPeykReceivers.
 */
package senderinfo

import app.delivery.contacts.CancelAction
import app.delivery.contacts.SimpleAction

internal class DeleteAllInfoAction(
    private val deleteSenderInfo: CancelAction,
    private val deleteAllPeykReceivers: CancelAction,
) : SimpleAction {
    override fun execute() {
        deleteSenderInfo.execute()
        deleteAllPeykReceivers.execute()
    }
}
