package app.preview3

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList as c_2
import taxi.tap30.passenger.domain.entity.Place

/**
 * Tabs stay null when the caller supplies none.
 */
@Stable
data class RidePreviewUiModel(
    val token: String?,
    val origin: Place,
    val destinations: c_2<PlaceUiModel>,
    val categories: c_2<RidePreviewCategoryUiModel>,
    val tabs: c_2<RidePreviewCategoryUiModel>? = null
)
