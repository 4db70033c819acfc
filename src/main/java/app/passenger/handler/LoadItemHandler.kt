package app.passenger.handler

import app.actions.LoadItemAction
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The receiver at the given index, as the store keeps it.
 */
class LoadItemHandler(
    private val receiverListStore: ReceiverListStore,
) : LoadItemAction {
    override fun execute(index: Int): StateFlow<StatedPeykPersonInfo> = receiverListStore.getIndexed(index)
}
