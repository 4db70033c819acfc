/*
 * Maps the promotion detail DTO to its domain form, keeping only whether the user has a promotion.
 */
package app.superapp.mapper

import app.superservice.PromotionDetail
import taxi.tap30.passenger.feature.superapp.data.model.PromotionDetailDto

internal fun PromotionDetailDto.toDomain(): PromotionDetail =
    PromotionDetail(
        userHasPromotion = userHasPromotion,
    )
