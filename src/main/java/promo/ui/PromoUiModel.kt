package promo.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * background and finishTime may be null; shouldFillMaxHeight is true once any item has a price.
 */
@Immutable
data class PromoUiModel(
    val items: ImmutableList<PromoItemUiModel>,
    val background: PromoBackgroundUiModel?,
    val title: String,
    val finishTime: Long?,
    val showMoreCta: String?,
    val shouldFillMaxHeight: Boolean,
    val id: String,
    val placementKey: String,
    val provider: String,
)
