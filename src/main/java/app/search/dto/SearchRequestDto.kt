/*
 * Serializable search request that pairs a query with a location, where either one may be null.
 */
package app.search.dto

import model.LocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.search.data.api.model.SearchRequestDto")
data class SearchRequestDto(
    val query: String?,
    val location: LocationDto?,
)
