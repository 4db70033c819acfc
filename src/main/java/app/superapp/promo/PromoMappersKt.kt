/*
 * Converts promo data objects into domain models through extension functions. The promo mapper
 * hands its show-more block, background and each item to their own mappers, and the item mapper
 * hands off its badge. Nested objects that are null stay null, while a missing id or provider gets
 * a default string.
 */
package app.superapp.promo

import feature.promo.domain.FillStyle
import feature.promo.domain.PromoBackgroundModel
import feature.promo.domain.PromoBadgeModel
import feature.promo.domain.PromoItemModel
import feature.promo.domain.PromoModel
import feature.promo.domain.ShowMoreModel
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.promo.data.PromoBackgroundDto
import taxi.tap30.passenger.feature.superapp.promo.data.PromoBadgeDto
import taxi.tap30.passenger.feature.superapp.promo.data.PromoItemDto
import taxi.tap30.passenger.feature.superapp.promo.data.PromoDto
import taxi.tap30.passenger.feature.superapp.promo.data.ShowMoreDto

/**
 * A null id becomes the literal "promotion" and a null provider an empty string. A finish time,
 * when present, is wrapped in TimeEpoch and its value read back.
 */
fun PromoDto.toDomain(): PromoModel {
    return PromoModel(
        id = id ?: "promotion",
        title = title,
        finishTime = finishTime?.let { TimeEpoch(it) }?.value,
        showMore = showMore?.toDomain(),
        background = background?.toDomain(),
        items = items.map { it.toDomain() },
        placementKey = placementKey,
        provider = provider ?: "",
    )
}

fun PromoBackgroundDto.toDomain(): PromoBackgroundModel {
    // Unknown or missing types fall back to a solid fill.
    val type = FillStyle.entries.firstOrNull { fillStyle ->
        fillStyle.name.equals(this.type, ignoreCase = true)
    } ?: FillStyle.Solid
    // A missing color becomes an empty string, so the model never receives null here.
    val color = this.color ?: ""
    return PromoBackgroundModel(
        color = color,
        type = type,
    )
}

fun ShowMoreDto.toDomain(): ShowMoreModel {
    return ShowMoreModel(
        cta = cta,
        enabled = enabled,
    )
}

fun PromoItemDto.toDomain(): PromoItemModel {
    // The DTO's image is carried into imageUrl, and a null provider becomes an empty string, as in
    // the promo mapper.
    return PromoItemModel(
        id = id,
        imageUrl = image,
        title = title,
        badge = badge?.toDomain(),
        price = price,
        cta = cta,
        provider = this.provider ?: "",
    )
}

fun PromoBadgeDto.toDomain(): PromoBadgeModel {
    return PromoBadgeModel(
        title = title,
        description = description,
    )
}
