package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import extensions.isNotNull

import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class TorvaVexDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("origin")
    val origin: Place,
    @SerializedName("destinations")
    val destinations: List<Place>,
    @SerializedName("categories")
    val categories: List<TorvaVexCategoryDto>,
    @SerializedName("ttl")
    val timeToLive: Int,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("surpriseElement")
    val torvaVexSurpriseElement: TorvaVexSurpriseElementDto?
) {

    /**
     * first throws NoSuchElementException when no category holds the key. Callers must pass a key
     * that is present in the preview. The !! cannot fail after a match.
     */
    fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto =
        categories.first { it.getServiceByKey(key).isNotNull() }.getServiceByKey(key)!!
}
