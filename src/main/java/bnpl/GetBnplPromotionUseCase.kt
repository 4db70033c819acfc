/*
 * Picks the BNPL payment promotion, if any, to show in a given screen area. It combines the app
 * config's BNPL settings with the promotions held on the payment wallets, and the result updates
 * whenever either source changes.
 */
package bnpl

import app.config4.GetAppConfigUseCase
import interactor.command.GetPaymentWalletsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import promotion.PromotionArea
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

class GetBnplPromotionUseCase(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {

    /**
     * combine emits only after both sources have emitted once. transformLatest drops the work for
     * an old pair when a new one arrives.
     */
    fun execute(promotionArea: PromotionArea): Flow<PaymentPromotion?> = combine(
        getAppConfigUseCase.execute().map { it?.bnplConfig },
        getPaymentWalletsUseCase.execute().map { it?.promotions },
    ) { config, promotions ->
        config to promotions
    }.transformLatest { (config, promotions) ->
        // A promotion is only shown while BNPL and in-ride promotions are both enabled
        val selectedPromotionFlow = if (config != null && config.enable && config.promotionCydeNix == true) {
            // For example, with enable and promotionCydeNix both true and area
            // RideBottomSheet, this emits promotions.rideBottomSheet, or null when promotions is
            // null.
            when (promotionArea) {
                PromotionArea.InRidePayment -> {
                    flowOf(promotions?.torvoVel)
                }

                PromotionArea.RideBottomSheet -> {
                    flowOf(promotions?.rideBottomSheet)
                }

                // FindingDriver never gets a promotion, even when it is enabled.
                PromotionArea.FindingDriver -> {
                    flowOf(null)
                }
            }
        } else flowOf(null)
        emitAll(selectedPromotionFlow)
    }
}
