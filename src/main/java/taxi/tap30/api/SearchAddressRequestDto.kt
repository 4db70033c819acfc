/*
 * Request body for an address search from query text and coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Marked deprecated, so Kotlin code that uses it gets a compiler warning.
 */
@Deprecated(message = "Old search API")
data class SearchAddressRequestDto(
  @SerializedName("query") val query: String,
  @SerializedName("location") val location: CoordinatesDto,
)
