/*
 * Point amount as an Int, paired with the time those points expire.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Point(@SerializedName("amount") val amount: Int, @SerializedName("expirationDate") val expirationDate: TimeEpoch)
