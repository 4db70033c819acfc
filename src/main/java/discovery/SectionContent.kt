/*
 * Closed set of payloads a section can hold: banner items, discount items or a single promo model,
 * so a when over it can cover all cases.
 */
package discovery

import feature.promo.domain.PromoModel

sealed interface SectionContent {
    /**
     * The element type is written out in full because inside this interface the simple name Banner
     * would resolve to this nested class.
     */
    data class Banner(val items: List<taxi.tap30.passenger.data.Banner>) : SectionContent
    data class Discount(
        val items: List<taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount>
    ) : SectionContent

    data class Promo(val section: PromoModel) : SectionContent
}
