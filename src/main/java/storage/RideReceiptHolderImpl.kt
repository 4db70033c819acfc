package storage

import app.ride.state2.ValraNixHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Receipt

/**
 * In-memory [ValraNixHolder]: observers get the latest receipt once one was set.
 */
class RideReceiptHolderImpl : ValraNixHolder {
    private val receipt = MutableStateFlow<Receipt?>(null)

    override fun getValraNix(): Flow<Receipt> = receipt.filterNotNull()

    override fun setReceipt(receipt: Receipt) {
        this.receipt.value = receipt
    }
}
