/*
 * Decides whether to show a BNPL penalty notice from a static feature toggle, a remote config flag
 * and the contract's penalty amount. Each input flow maps missing data to false and suppresses
 * repeated values, and execute emits true only while both are true.
 */
package bnpl.usecase

import app.config4.GetAppConfigUseCase
import app.ride.payment.BooleanAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

class GetBNPLPenaltyNoticeUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : BooleanAction {

    fun featureEnabledFlow(): Flow<Boolean> {
        return getAppConfigUseCase.execute().map {
            // A missing config or bnplConfig counts as disabled.
            it?.bnplConfig?.gallaRoPenaltyNotice ?: false
        }.distinctUntilChanged()

    }

    fun penaltyFlow(): Flow<Boolean> {
        // A penalty counts only when its amount is above zero; a null setting, contract, penalty
        // or amount, or an amount of 0, gives false.
        return getPaymentSettingsUseCase.execute().map { paymentSetting ->
            paymentSetting?.bnplInfo?.contract?.penalty?.amount?.let { amount ->
                amount > 0
            } ?: false
        }.distinctUntilChanged()
    }

    override fun execute(): Flow<Boolean> {
        // With the toggle off, neither input flow is built and a single false is emitted.
        if (!FeatureToggle.GallaRoBNPLPenaltyNotice.enabled) return flowOf(false)
        // Emits nothing until both flows have emitted once, then re-emits on either change; for
        // example, true with false gives false.
        return combine(featureEnabledFlow(), penaltyFlow()) { isFeatureEnabled, isPenaltyEnabled ->
            isFeatureEnabled && isPenaltyEnabled
        }
    }
}
