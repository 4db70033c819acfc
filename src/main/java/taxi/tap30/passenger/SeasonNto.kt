/*
 * Maps a season JSON object through Gson, each property bound to its named key.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Keep stops code shrinking from removing this class or its members.
 */
@Keep
data class SeasonNto(
    @SerializedName("title") val title: String,
    @SerializedName("endDate") val endDate: TimeEpoch,
    @SerializedName("tier") val tier: Tier,
    @SerializedName("id") val id: String,
    @SerializedName("point") val point: LoyaltyPointNto
) : Serializable
