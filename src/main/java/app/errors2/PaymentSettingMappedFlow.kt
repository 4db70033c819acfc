/*
 * Turns a nullable payment-setting flow into a Boolean flow. Each collection wraps the downstream
 * collector in BnplActivatedCollector, so a null setting emits false.
 */
package app.errors2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.PaymentSetting

internal class PaymentSettingMappedFlow(
    private val flow: Flow<PaymentSetting?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BnplActivatedCollector(collector))
    }

}
