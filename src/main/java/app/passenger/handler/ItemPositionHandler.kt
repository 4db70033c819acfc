/*
 * Forwards an edit of one receiver, with its position, to ReceiverListStore.
 */
package app.passenger.handler

import app.actions.ItemPositionAction
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo

/**
 * Replaces the receiver at the given position.
 */
class ItemPositionHandler(
    private val receiverListStore: ReceiverListStore,
) : ItemPositionAction {
    /**
     * position goes to the store unchecked, so the store's own range rules apply.
     */
    override fun execute(item: StatedPeykPersonInfo, position: Int) {
        receiverListStore.editReceiver(item, position)
    }
}
