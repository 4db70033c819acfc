package feature.promo.domain

/**
 * finishTime, showMore and background may each be null; provider may be omitted.
 */
data class PromoModel(
    val id: String,
    val title: String,
    val finishTime: Long?,
    val showMore: ShowMoreModel?,
    val background: PromoBackgroundModel?,
    val items: List<PromoItemModel>,
    val placementKey: String,
    val provider: String = "",
)
