package app.preview3

import androidx.compose.runtime.Stable
import app.profile2.KeyValue
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * Data class equality includes onFabClick, so a new lambda instance makes otherwise identical
 * items unequal.
 */
@Stable
data class RidePreviewGroupItemUiModel(
    override val key: KeyValue,
    override val notAvailableText: String,
    val iconUrl: String,
    val title: String,
    val secondaryText: String,
    val defaultServiceKey: String,
    val isExpanded: Boolean,
    val itemState: ItemState,
    val services: c_2<RidePreviewServiceItemUiModel>,
    val selectedServiceIndex: Int,
    val onFabClick: (RidePreviewGroupItemUiModel) -> Unit,
) : RidePreviewItem
