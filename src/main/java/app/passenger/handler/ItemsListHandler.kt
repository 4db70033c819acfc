package app.passenger.handler

import app.actions.ItemsListAction
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo

/**
 * Replaces the whole receiver list in the store with the given items, as the sender action does
 * for the single sender.
 */
class ItemsListHandler(
    private val receiverListStore: ReceiverListStore,
) : ItemsListAction {
    override fun execute(items: List<StatedPeykPersonInfo>) {
        receiverListStore.updateAllReceivers(items)
    }
}
