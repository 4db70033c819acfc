package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import extensions.isNotNull

import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class RidePreviewDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("origin")
    val origin: Place,
    @SerializedName("destinations")
    val destinations: List<Place>,
    @SerializedName("categories")
    val categories: List<RidePreviewCategoryDto>,
    @SerializedName("ttl")
    val timeToLive: Int,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("surpriseElement")
    val ridePreviewSurpriseElement: RidePreviewSurpriseElementDto?
) {

    /**
     * first throws NoSuchElementException when no category holds the key. Callers must pass a key
     * that is present in the preview. The !! cannot fail after a match.
     */
    fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto =
        categories.first { it.getServiceByKey(key).isNotNull() }.getServiceByKey(key)!!
}
