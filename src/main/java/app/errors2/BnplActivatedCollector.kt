package app.errors2

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * Emits whether the payment setting has a BNPL contract.
 */
internal class BnplActivatedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PaymentSetting?> {

    /**
     * A null setting, a missing bnplInfo and a missing contract all emit false.
     */
    override suspend fun emit(value: PaymentSetting?) {
        collector.emit(value?.bnplInfo?.contract != null)
    }
}
