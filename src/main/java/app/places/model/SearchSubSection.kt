package app.places.model

// Each section can have multiple subsections
data class SearchSubSection(
    val title: String,
    val type: String,
    val displayType: PlaceListLayout,
    val hasMoreItems: Boolean,
    val vendor: Store? = null,
    val products: List<Product>,
    val backgroundLink: String? = null,
    val queryId: String? = null,
    val moreItemsLink: String? = null,
    val total: Int? = null
)
