package app.places.model

// A titled section of search results, optionally split into subsections
data class SearchSection(
    val title: String,
    val type: String,
    val displayType: PlaceListLayout,
    val hasMoreItems: Boolean,
    val backgroundLink: String? = null,
    val subSections: List<SearchSubSection>? = null,
    val queryId: String? = null,
    val moreItemsLink: String? = null,
    val total: Int? = null
)
