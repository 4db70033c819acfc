/*
 * Decides whether the in-ride BNPL penalty notice shows. It needs a local toggle, a remote config
 * flag and a positive penalty amount on the wallet contract.
 */
package bnpl

import androidx.compose.runtime.internal.StabilityInferred
import app.config4.GetAppConfigUseCase
import bnplpenalty.GetBNPLPenaltyNoticeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import interactor.command.GetPaymentWalletsUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

@StabilityInferred(parameters = 0)
class GetBNPLPenaltyNoticeUseCaseImp(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : GetBNPLPenaltyNoticeUseCase {
    override fun execute(): Flow<Boolean> {
        // The toggle is read once per call. When it is off, the result is a single false, and
        // wallets and config are never subscribed.
        return if (!FeatureToggle.GallaRoBNPLPenaltyNotice.enabled) {
            flowOf(false)
        } else {
            // combine emits only after both flows have emitted once, then again whenever either
            // changes.
            combine(
                featureEnabledFlow(),
                penaltyFlow()
            ) { featureEnabled, hasPenalty ->
                featureEnabled && hasPenalty
            }
        }
    }

    /**
     * A null wallet or any missing link gives false. For example, a penalty amount of 0 gives
     * false and 5 gives true. Repeated values are suppressed.
     */
    fun penaltyFlow(): Flow<Boolean> = getPaymentWalletsUseCase.execute().map { paymentWallet ->
        paymentWallet?.bnplInfo?.contract?.penalty?.let { it.amount > 0 } == true
    }.distinctUntilChanged()

    /**
     * A null config or a missing bnplConfig counts as disabled.
     */
    fun featureEnabledFlow(): Flow<Boolean> = getAppConfigUseCase.execute().map { config ->
        config?.bnplConfig?.gallaRoPenaltyNotice == true
    }.distinctUntilChanged()
}
