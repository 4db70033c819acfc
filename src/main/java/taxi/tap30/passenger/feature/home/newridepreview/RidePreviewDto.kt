package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.isNotNull
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class RidePreviewDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("categories") val categories: List<RidePreviewCategoryDto>,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("hasReturn") val hasReturn: Boolean,
    @SerializedName("surpriseElement") val ridePreviewSurpriseElement: RidePreviewSurpriseElementDto?,
) {
    /**
     * Unlike the category lookup, this never returns null. It throws NoSuchElementException when
     * no category holds the key, so callers must pass a key known to be present.
     */
    fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto {
        return categories.first { it.getServiceByKey(key).isNotNull() }
            .getServiceByKey(key)!!
    }
}
