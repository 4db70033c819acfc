package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.isNotNull
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class TorvaVexDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("categories") val categories: List<TorvaVexCategoryDto>,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("hasReturn") val hasReturn: Boolean,
    @SerializedName("surpriseElement") val torvaVexSurpriseElement: TorvaVexSurpriseElementDto?,
) {
    /**
     * Unlike the category lookup, this never returns null. It throws NoSuchElementException when
     * no category holds the key, so callers must pass a key known to be present.
     */
    fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto {
        return categories.first { it.getServiceByKey(key).isNotNull() }
            .getServiceByKey(key)!!
    }
}
