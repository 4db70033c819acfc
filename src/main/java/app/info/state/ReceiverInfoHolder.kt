package app.info.state

import app.delivery.contacts.Selection2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.delivery.contacts.ReceiverInfoHolder as ReceiverInfoHolder2

class ReceiverInfoHolder : ReceiverInfoHolder2 {
    private val receiverInfo: MutableStateFlow<Selection2?> = MutableStateFlow(null)

    override fun getReceiverInfo(): StateFlow<Selection2?> = receiverInfo

    override fun updateReceiverInfo(receiver: Selection2?) {
        // An update equal to the current value is dropped and collectors are not notified.
        this.receiverInfo.value = receiver
    }
}
