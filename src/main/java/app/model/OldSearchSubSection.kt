/*
 * Immutable value holding a titled product list with its display type, an optional store, and
 * optional paging and link fields.
 */
package app.model

data class OldSearchSubSection(
    val title: String,
    val type: String,
    val displayType: DisplayType,
    val hasMoreItems: Boolean,
    val vendor: OldStore? = null,
    val products: List<OldProduct>,
    val backgroundLink: String? = null,
    val queryId: String? = null,
    val moreItemsLink: String? = null,
    val total: Int? = null,
)
