package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.search.data.api.model.SearchResultDto")
data class SearchResultDto(
    // The API delivers the items under the "addresses" key.
    @SerialName("addresses")
    val items: List<SearchItemDto>,
) {
    companion object {
        /**
         * This mock has no items, so mapping it yields an empty list.
         */
        val mock = SearchResultDto(items = emptyList())
    }
}
