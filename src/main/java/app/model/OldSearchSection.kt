package app.model

/**
 * Generic wrapper for section types from old search API
 */
data class OldSearchSection(
    val title: String,
    val type: String,
    val displayType: DisplayType,
    val hasMoreItems: Boolean,
    val backgroundLink: String? = null,
    val subSections: List<OldSearchSubSection>? = null,
    val queryId: String? = null,
    val moreItemsLink: String? = null,
    val total: Int? = null
)
