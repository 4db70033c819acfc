/*
 * Wraps a whole smart-preview reply: three lists of preview entries, favorite locations and
 * suggested origins, plus the integer ttl sent with them.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

data class SmartPreviewResponseDto(
    @SerializedName("smartPreview")
    val smartPreview: List<SmartPreviewDto>,
    @SerializedName("favoriteLocations")
    val favoriteLocations: List<SmartPreviewFavorite>,
    @SerializedName("suggestedOrigins")
    val suggestedOrigins: List<SuggestedLocation>,
    @SerializedName("ttl")
    val ttl: Int
)
