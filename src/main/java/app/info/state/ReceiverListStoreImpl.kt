package app.info.state

import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo
import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The receivers of the delivery request, in order. Positions outside the list are ignored by the
 * edits; an add at such a position appends.
 */
class ReceiverListStoreImpl : ReceiverListStore {
    private val receivers = MutableStateFlow<List<StatedPeykPersonInfo>>(emptyList())

    override fun getReceivers(): StateFlow<List<StatedPeykPersonInfo>> = receivers

    override fun addReceiver(receiver: StatedPeykPersonInfo, edittingReceiverIndex: Int) {
        receivers.update { list ->
            val position = if (edittingReceiverIndex in 0..list.size) edittingReceiverIndex else list.size
            list.toMutableList().apply { add(position, receiver) }
        }
    }

    override fun editReceiverState(state: PeykPersonInfoState, index: Int) {
        receivers.update { list ->
            if (index !in list.indices) list
            else list.mapIndexed { i, item -> if (i == index) item.copy(state = state) else item }
        }
    }

    override fun editReceiver(receiver: StatedPeykPersonInfo, index: Int) {
        receivers.update { list ->
            if (index !in list.indices) list
            else list.mapIndexed { i, item -> if (i == index) receiver else item }
        }
    }

    override fun removeReceiver(receiverIndex: Int) {
        receivers.update { list ->
            if (receiverIndex !in list.indices) list
            else list.filterIndexed { i, _ -> i != receiverIndex }
        }
    }

    override fun removeAll() {
        receivers.value = emptyList()
    }

    override fun updateAllReceivers(receivers: List<StatedPeykPersonInfo>) {
        this.receivers.value = receivers
    }

    /**
     * The position of the receiver in Editing state, or -1 when none is being edited.
     */
    override fun getIndexOfEditing(): Int =
        receivers.value.indexOfFirst { it.state == PeykPersonInfoState.Editing }

    /**
     * The receiver at [receiverIndex] as it is now; a position outside the list gives null.
     */
    override fun getIndexed(receiverIndex: Int): StateFlow<StatedPeykPersonInfo?> =
        MutableStateFlow(receivers.value.getOrNull(receiverIndex))
}
