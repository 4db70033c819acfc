/*
 * Forwards the given PeykPersonInfoState unchanged to SenderStore.setPeykPersonInfoState, behind
 * the SetPersonInfoStateAction interface.
 */
package senderinfo

import app.delivery.contacts.SenderStore
import app.delivery.contacts.SetPersonInfoStateAction
import delivery.PeykPersonInfoState

internal class SetPeykPersonInfoStateAction(
    private val senderInfoRepository: SenderStore,
) : SetPersonInfoStateAction {
    override fun execute(state: PeykPersonInfoState) {
        senderInfoRepository.setPeykPersonInfoState(state)
    }
}
