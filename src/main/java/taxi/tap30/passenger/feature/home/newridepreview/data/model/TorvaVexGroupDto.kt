package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexGroupKey

@Keep
data class TorvaVexGroupDto(
    @SerializedName("key")
    val key: TorvaVexGroupKey,
    @SerializedName("services")
    val services: List<TorvaVexServiceDto>,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("defaultServiceKey")
    val defaultServiceKey: String
)
