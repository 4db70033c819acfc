package app.info.state

import app.delivery.contacts.Selection2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.delivery.contacts.SenderInfoHolder as SenderInfoHolder2

class SenderInfoHolder : SenderInfoHolder2 {
    private val senderInfo: MutableStateFlow<Selection2?> = MutableStateFlow(null)

    override fun getSenderInfo(): StateFlow<Selection2?> = senderInfo

    override fun updateSenderInfo(senderInfo: Selection2?) {
        // An update equal to the current value is dropped and collectors are not notified.
        this.senderInfo.value = senderInfo
    }
}
