/*
 * Defines the serializable wire form of one search result entry, with a mock instance built from
 * empty strings and a null poiUid.
 */
package app.search.dto

import model.LocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serialized type name fixed no matter which package holds this
 * class.
 */
@Serializable
@SerialName("app.bellaza.search.data.api.model.SearchItemDto")
data class SearchItemDto(
    val iconUrl: String,
    val location: LocationDto,
    val title: String,
    val subtitle: String,
    val poiUid: String? = null,
) {
    companion object {
        val mock = SearchItemDto(
            iconUrl = "",
            location = LocationDto.mock,
            title = "",
            subtitle = "",
            poiUid = null,
        )
    }
}
