/*
 * Holds one saved favorite place sent with a smart-preview response; iconUrl is its only nullable
 * field, so the icon may be missing.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmartPreviewFavorite(
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("id")
    val id: String
)
