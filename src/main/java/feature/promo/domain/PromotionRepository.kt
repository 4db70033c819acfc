package feature.promo.domain

import kotlin.Result

import taxi.tap30.passenger.domain.entity.Coordinates
import feature.promo.domain.PromoModel

interface PromotionRepository {
    fun hasPromotion(): Boolean

    fun setHasPromotion(value: Boolean)

    /**
     * Suspend-style: takes a continuation and returns Object. Failures arrive wrapped in Result
     * rather than thrown.
     */
    suspend fun getPromotions(products: List<String>, coordinates: Coordinates?): Result<List<PromoModel>>

    suspend fun getPromotion(coordinates: Coordinates?): Result<PromoModel?>
}
