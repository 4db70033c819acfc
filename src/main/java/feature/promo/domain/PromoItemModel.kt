/*
 * Describes one promo item; id, imageUrl and provider are non-null, and the other fields may be
 * null.
 */
package feature.promo.domain

data class PromoItemModel(
    val id: String,
    val imageUrl: String,
    val title: String?,
    val badge: PromoBadgeModel?,
    val price: String?,
    val cta: String?,
    val provider: String = "",
)
