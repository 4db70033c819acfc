/*
 * Hands a non-null Selection2 to SenderInfoHolder.updateSenderInfo, using the same
 * PersonInfoAction interface as the receiver update.
 */
package senderinfo

import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.SenderInfoHolder
import app.delivery.contacts.Selection2

internal class UpdateSenderInfoAction(
    private val senderInfoDataStore: SenderInfoHolder,
) : PersonInfoAction {
    override fun execute(sender: Selection2) {
        senderInfoDataStore.updateSenderInfo(senderInfo = sender)
    }
}
