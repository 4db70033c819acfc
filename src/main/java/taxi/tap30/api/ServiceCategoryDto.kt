/*
 * Gson-mapped service category holding its type key, display texts, and map and icon image URLs.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

/**
 * Some JSON keys differ from the property names, such as rideRequestText for
 * rideRequestButtonText. Gson can create instances without this constructor, so a missing key may
 * leave a null in a non-null field and skip the null defaults.
 */
data class ServiceCategoryDto(
    @field:OJW_2("type")
    val type: String,
    @field:OJW_2("mapImageURL")
    val mapImageUrl: String,
    @field:OJW_2("iconImageURL")
    val iconImageUrl: String,
    @field:OJW_2("title")
    val title: String,
    @field:OJW_2("description")
    val description: String,
    @field:OJW_2("rideRequestText")
    val rideRequestButtonText: String,
    @field:OJW_2("serviceNotAvailableText")
    val serviceNotAvailableText: String,
    @field:OJW_2("firstImpressionTitle")
    val firstImpressionTitle: String? = null,
    @field:OJW_2("firstImpressionDescription")
    val firstImpressionDescription: String? = null,
    @field:OJW_2("mapImageWithBearingURL")
    val mapImageWithBearingUrl: String
)
