/*
 * Gson-mapped loyalty season with its title, end time, tier, id and nested Point balance;
 * SeasonsResponse carries a list of these.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName
import app.navigation12.SeasonId
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Season(@SerializedName("title") val title: String, @SerializedName("endDate") val endDate: TimeEpoch, @SerializedName("tier") val tier: Tier, @SerializedName("id") val id: SeasonId, @SerializedName("point") val point: Point)
