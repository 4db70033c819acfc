package app.passenger.handler

import app.actions.IndexAction
import app.delivery.contacts.ReceiverListStore

/**
 * Removes the receiver at the given index.
 */
class IndexActionHandler(
    private val receiverListStore: ReceiverListStore,
) : IndexAction {
    override fun execute(index: Int) {
        receiverListStore.removeReceiver(index)
    }
}
