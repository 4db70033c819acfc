package storage

import app.ride.state2.RideReceiptHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Receipt

/**
 * In-memory [RideReceiptHolder]: observers get the latest receipt once one was set.
 */
class RideReceiptHolderImpl : RideReceiptHolder {
    private val receipt = MutableStateFlow<Receipt?>(null)

    override fun getRideReceipt(): Flow<Receipt> = receipt.filterNotNull()

    override fun setReceipt(receipt: Receipt) {
        this.receipt.value = receipt
    }
}
