/*
 * Carries a single flag saying whether the user has a promotion.
 */
package app.superservice

data class PromotionDetail(
        val userHasPromotion: Boolean
)
