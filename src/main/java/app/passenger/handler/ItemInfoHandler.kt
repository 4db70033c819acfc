package app.passenger.handler

import app.actions.SimpleAction
import app.delivery.contacts.ReceiverListStore

/**
 * Removes every receiver of the delivery request.
 */
class ItemInfoHandler(
    private val receiverListStore: ReceiverListStore,
) : SimpleAction {
    override fun execute() {
        receiverListStore.removeAll()
    }
}
