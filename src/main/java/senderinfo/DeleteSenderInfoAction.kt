/*
 * Clears the held sender info by passing null to SenderInfoHolder.updateSenderInfo.
 */
package senderinfo

import app.delivery.contacts.CancelAction
import app.delivery.contacts.SenderInfoHolder

internal class DeleteSenderInfoAction(
    private val senderInfoDataStore: SenderInfoHolder,
) : CancelAction {
    override fun execute() {
        senderInfoDataStore.updateSenderInfo(null)
    }
}
