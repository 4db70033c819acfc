/*
 * Passes the given sender, which may be null, straight to SenderStore.updateSender, with no checks
 * made here.
 */
package senderinfo

import app.delivery.contacts.PersonAction
import app.delivery.contacts.SenderStore
import app.delivery.contacts.StatedPeykPersonInfo

internal class UpdatePeykSenderAction(
    private val peykSenderInfoRepository: SenderStore,
) : PersonAction {
    override fun execute(sender: StatedPeykPersonInfo?) {
        peykSenderInfoRepository.updateSender(sender)
    }
}
