package app.preview3

import androidx.compose.runtime.Stable
import app.profile2.KeyValue

/**
 * onItemClick takes part in equality, so a fresh lambda makes otherwise equal items unequal.
 */
@Stable
data class RidePreviewServiceItemUiModel(
    override val key: KeyValue,
    override val notAvailableText: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String,
    val itemState: ItemState,
    val price: RidePreviewServiceUIPrice,
    val flexiblePriceCount: Int?,
    val flexiblePriceTooltipText: String?,
    val badge: RidePreviewBadgeUiModel? = null,
    val onItemClick: (String) -> Unit,
) : RidePreviewItem {
}
