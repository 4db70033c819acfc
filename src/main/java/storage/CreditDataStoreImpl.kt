/*
 * Keeps the payment setting and the payment status in two state flows that both start as null.
 * Each setter replaces its current value, the getters expose read-only views, and userLoggedOut
 * resets both values.
 */
package storage

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentStatus

/**
 * In-memory [CreditDataStore]; its state lasts as long as the process.
 */
class CreditDataStoreImpl : CreditDataStore {
    /**
     * Null means nothing has been set yet or the values were cleared on logout. Unlike the other
     * in-memory stores, collectors here do receive the null.
     */
    private val paymentSetting = MutableStateFlow<PaymentSetting?>(null)
    private val paymentStatus = MutableStateFlow<PaymentStatus?>(null)

    override fun getPaymentSettingFlow(): StateFlow<PaymentSetting?> = paymentSetting.asStateFlow()

    override fun setPaymentInfo(paymentSetting: PaymentSetting?) {
        this.paymentSetting.value = paymentSetting
    }

    override fun paymentStatus(): Flow<PaymentStatus?> = paymentStatus.asStateFlow()

    override fun setPaymentStatus(paymentStatus: PaymentStatus?) {
        this.paymentStatus.value = paymentStatus
    }

    /**
     * Both values are cleared together, so the next user never sees the previous user's payment
     * data. Active collectors get null from each flow.
     */
    override fun userLoggedOut() {
        paymentSetting.value = null
        paymentStatus.value = null
    }
}
