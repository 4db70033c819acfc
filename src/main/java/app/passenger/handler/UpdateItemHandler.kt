package app.passenger.handler

import app.actions.PersonInfoAction
import app.delivery.contacts.ReceiverListStore
import delivery.PeykPersonInfoState

/**
 * Sets the fill state of the receiver at the given index.
 */
class UpdateItemHandler(
    private val receiverListStore: ReceiverListStore,
) : PersonInfoAction {
    override fun execute(state: PeykPersonInfoState, index: Int) {
        receiverListStore.editReceiverState(state, index)
    }
}
