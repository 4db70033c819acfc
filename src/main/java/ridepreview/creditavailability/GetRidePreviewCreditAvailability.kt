package ridepreview.creditavailability

import app.errors2.PaymentSettingStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import payment.directdebit.GetPaymentSettingsUseCase
import ride.MapStateManager

class GetRidePreviewCreditAvailability(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val isBNPLActivatedUseCase: PaymentSettingStateUseCase
) {

    /**
     * Suspends until the first state exists. When BNPL is inactive, that means waiting for a
     * non-null payment setting.
     */
    suspend fun execute(coroutineScope: CoroutineScope): StateFlow<MapStateManager> {
        return isBNPLActivatedUseCase
            .execute(coroutineScope)
            .transformLatest { settingState ->
                // An active BNPL state yields Disabled; otherwise the credit info of the payment settings is used
                val availabilityFlow = if (settingState) {
                    flowOf(MapStateManager.Disabled)
                } else {
                    // Collection is cancelled whenever the BNPL state changes. Null settings are
                    // skipped, not emitted.
                    getPaymentSettingsUseCase.execute()
                        .filterNotNull()
                        .map { setting -> MapStateManager.Available(setting.sollafenCreditInfo) }
                }
                emitAll(availabilityFlow)
            }
           .stateIn(coroutineScope)
    }
}
