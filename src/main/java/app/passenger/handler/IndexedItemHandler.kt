package app.passenger.handler

import app.actions.IndexedItemAction
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo

/**
 * Adds a receiver to the list; the index is the one of the receiver being edited, if any.
 */
class IndexedItemHandler(
    private val receiverListStore: ReceiverListStore,
) : IndexedItemAction {
    override fun execute(item: StatedPeykPersonInfo, index: Int) {
        receiverListStore.addReceiver(item, index)
    }
}
