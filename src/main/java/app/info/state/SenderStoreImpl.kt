/*
 * Keeps the delivery request's sender in one StateFlow: updateSender replaces the whole value,
 * while setPeykPersonInfoState changes only its state and keeps the other fields.
 */
package app.info.state

import app.delivery.contacts.SenderStore
import app.delivery.contacts.StatedPeykPersonInfo
import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The sender of the delivery request being filled; starts empty (NotFilled).
 */
class SenderStoreImpl : SenderStore {
    private val sender = MutableStateFlow(StatedPeykPersonInfo(state = PeykPersonInfoState.NotFilled))

    override fun getSender(): StateFlow<StatedPeykPersonInfo> = sender

    override fun updateSender(sender: StatedPeykPersonInfo) {
        this.sender.value = sender
    }

    override fun setPeykPersonInfoState(personInfoState: PeykPersonInfoState) {
        // update retries the copy if the value changes meanwhile, so a concurrent replacement is
        // not overwritten with stale fields.
        sender.update { it.copy(state = personInfoState) }
    }
}
