package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexGroupKey

@Keep
internal data class TorvaVexGroupDto(
    @SerializedName("key") val key: TorvaVexGroupKey,
    @SerializedName("services") val services: List<TorvaVexServiceDto>,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("defaultServiceKey") val defaultServiceKey: String
)
