/*
 * Decides whether the BNPL promotion from payment settings should be shown on a given ride screen,
 * and re-evaluates whenever the app config or the payment settings emit. The config's enable
 * switch and a per-screen flag gate the promotion; otherwise the promotion passes through, and it
 * may itself be null.
 */
package bnpl.usecase

import app.config4.GetAppConfigUseCase
import app.ride.payment.RideScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.bnpl.BnplPromotion

class GetBnplPromotionUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun execute(promotionArea: RideScreen): Flow<BnplPromotion?> {
        // combine emits only after both sources have emitted once, pairing the latest config with
        // the latest promotion; transformLatest drops the previous pair's inner flow when a new
        // pair arrives.
        return getAppConfigUseCase.execute()
            .map { it?.bnplConfig }
            .combine(
                getPaymentSettingsUseCase.execute().map { it?.bnplInfo?.promotion },
            ) { config, promotion ->
                config to promotion
            }.transformLatest {
                val config = it.first
                val promotion = it.second
                emitAll(
                    when {
                        config == null || !config.enable -> flowOf(null)
                        // A per-screen flag that is null counts as off, because only true lets the
                        // promotion through; a screen value with no branch here always falls
                        // through to the promotion.
                        config.promotionCydeNix != true && promotionArea == RideScreen.CydeNix -> flowOf(null)
                        config.promotionGallaRoBottomSheet != true && promotionArea == RideScreen.RideBottomSheet -> flowOf(null)
                        config.promotionInBrateNor != true && promotionArea == RideScreen.BrateNor -> flowOf(null)
                        else -> flowOf(promotion)
                    },
                )
            }
    }

}
