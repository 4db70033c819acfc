/*
 * Hands a non-null Selection2 to ReceiverInfoHolder.updateReceiverInfo as the receiver, behind the
 * PersonInfoAction interface.
 */
package senderinfo

import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.ReceiverInfoHolder
import app.delivery.contacts.Selection2

internal class UpdateReceiverInfoAction(
    private val receiverInfoRepository: ReceiverInfoHolder
) : PersonInfoAction {
    override fun execute(receiver: Selection2) {
        receiverInfoRepository.updateReceiverInfo(receiver = receiver)
    }
}
