/*
 * Holds one sub-section of search results for Compose UI: its heading and layout, an optional
 * vendor, a read-only product list, and optional paging and link data.
 */
package app.search.model2

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import app.places.model.PlaceListLayout

@Stable
data class SearchSubSectionUiModel(
    val title: String,
    val type: String,
    val displayType: PlaceListLayout,
    val hasMoreItems: Boolean,
    val vendor: StoreUiModel? = null,
    val products: ImmutableList<ProductUiModel>,
    val backgroundLink: String? = null,
    val queryId: String? = null,
    val moreItemsLink: String? = null,
    val total: Int? = null
)
