/*
 * Exposes whether a BNPL contract exists as a StateFlow built from the credit data store's
 * payment-setting flow.
 */
package app.errors2

import app.credit.CreditDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PaymentSettingStateUseCase(
    private val creditDataStore: CreditDataStore,
) {

    /**
     * This stateIn overload suspends until the first value arrives, then shares upstream within
     * scope.
     */
    suspend fun execute(scope: CoroutineScope): StateFlow<Boolean> {
        return PaymentSettingMappedFlow(creditDataStore.paymentSettingFlow).stateIn(scope)
    }

}
