/*
 * Holds one transaction as Gson maps it from JSON: a title, its creation time and an integer point
 * value.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Transaction(
    @SerializedName("title") val title: String,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("point") val point: Int
)
