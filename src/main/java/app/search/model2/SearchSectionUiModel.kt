/*
 * Immutable display model for one search result section, holding its layout, a flag and link for
 * more items, and an ImmutableList of subsections that Compose can treat as stable.
 */
package app.search.model2

import androidx.compose.runtime.Stable
import app.places.model.PlaceListLayout

@Stable
data class SearchSectionUiModel(
  val title: String,
  val type: String,
  val displayType: PlaceListLayout,
  val hasMoreItems: Boolean,
  val backgroundLink: String? = null,
  val subSections: kotlinx.collections.immutable.ImmutableList<SearchSubSectionUiModel>,
  val queryId: String? = null,
  val moreItemsLink: String? = null,
  val total: Int? = null,
  val image: String? = null
)
