/*
 * Gson-mapped ride preview category: a key and title grouping its list of services.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so code shrinking does not strip the class Gson fills by reflection.
 */
@Keep
data class PreviewCategoryDto(
    @SerializedName("key") val key: RidePreviewCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("services") val services: List<RidePreviewServiceDto>
)
