/*
 * Models the display-ready payload of a section as a closed set of three cases: a list of banner
 * items, a single promo section, or a list of discount items.
 */
package app.promo

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import superapp.banners.BannerUiModel
import discountcenter.ui.DiscountUiModel
import kotlinx.collections.immutable.ImmutableList
import promo.ui.PromoUiModel

/** Payload of one section, ready for display. */
@Stable
sealed interface SectionContent {

    @Immutable
    data class Banner(val items: ImmutableList<BannerUiModel>) : SectionContent

    @Immutable
    data class Promo(val section: PromoUiModel) : SectionContent

    @Immutable
    data class Discount(val items: ImmutableList<DiscountUiModel>) : SectionContent
}
