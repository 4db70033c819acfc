package app.passenger.handler

import app.actions.CountAction
import app.delivery.contacts.ReceiverListStore

/**
 * The index of the receiver being edited.
 */
class CountHandler(
    private val receiverListStore: ReceiverListStore,
) : CountAction {
    override fun execute(): Int = receiverListStore.indexOfEditing
}
