package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class NewRidePreviewDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("categories") val categories: List<NewRidePreviewCategoryDto>,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("hasReturn") val hasReturn: Boolean,
    @SerializedName("surpriseElement") val ridePreviewSurpriseElement: RidePreviewSurpriseElementDto?
) {
    /**
     * Throws NoSuchElementException when no category holds the key, including when the list is
     * empty. The first matching category is searched again, so !! holds.
     */
    fun getServiceByKey(key:RidePreviewCategoryKey) = categories.first {
        it.getServiceByKey(key) != null
    }.getServiceByKey(key)!!
}
