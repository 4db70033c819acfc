package promo.ui

import feature.promo.domain.FillStyle
import feature.promo.domain.PromoBackgroundModel
import feature.promo.domain.PromoItemModel
import feature.promo.domain.PromoModel
import app.android.ext.toLocaleDigits
import compose.extension.toComposeColorOrNull
import kotlinx.collections.immutable.toImmutableList

internal fun PromoModel.toUiModel(): PromoUiModel {
    // The section fills the max height as soon as any item shows a price.
    val shouldFillMaxHeight = items.any { it.price != null }
    val uiItems = items.map { it.toUiModel() }.toImmutableList()
    val background = background?.toUiModel()
    // The CTA is kept only when showMore exists and is enabled; otherwise it is null.
    val cta = showMore?.takeIf { it.enabled }?.cta
    return PromoUiModel(
        items = uiItems,
        background = background,
        title = title,
        finishTime = finishTime,
        showMoreCta = cta,
        shouldFillMaxHeight = shouldFillMaxHeight,
        id = id,
        placementKey = placementKey,
        provider = provider,
    )
}

internal fun PromoItemModel.toUiModel(): PromoItemUiModel {
    // A badge only shows beside a price. Items without a price drop it, and a blank badge title
    // gives no discount.
    val promoPrice = price?.let { price ->
        val discount = badge
            ?.takeIf { !it.title.isBlank() }
            ?.let { badge ->
                PromoDiscount(
                    title = badge.title.toLocaleDigits(),
                    description = badge.description?.toLocaleDigits(),
                )
            }
        PromoPrice(
            original = price.toLocaleDigits(),
            discount = discount,
        )
    }
    // The title is optional and gets locale digits only when present.
    return PromoItemUiModel(
        id = id,
        imageUrl = imageUrl,
        info = PromoInfo(
            title = title?.toLocaleDigits(),
            price = promoPrice,
        ),
        cta = cta,
        provider = provider,
    )
}

/**
 * imageUrl is always null here, whatever the domain model holds.
 */
internal fun PromoBackgroundModel.toUiModel(): PromoBackgroundUiModel =
    PromoBackgroundUiModel(
        color = color.toComposeColorOrNull(),
        type = type.toUiStyle(),
    )

/**
 * Exhaustive when: a new FillStyle must be mapped before this compiles.
 */
private fun FillStyle.toUiStyle(): MarkerStyle =
    when (this) {
        FillStyle.Solid -> MarkerStyle.Solid
        FillStyle.Glow -> MarkerStyle.Glow
    }
