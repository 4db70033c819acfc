/*
 * Older POI shape, marked deprecated at warning level so every use is flagged. Unlike PoiItem, its
 * type field holds a PoiCategory and the icon is a plain URL.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import kotlin.Deprecated as DeprecatedNotice

@DeprecatedNotice(message = "This Model will be removed in next release")
data class PoiItemV22 private constructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("mapIconUrl")
    val mapIconUrl: String,
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("type")
    val type: PoiCategory

)
