/*
 * Location record that Gson fills from JSON, holding coordinates, addresses, a title and an icon
 * id, with each property bound to its key by @SerializedName.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key smartLocationType fills the type property, and bearing is the only property
 * declared nullable.
 */
data class SmartLocationEntity(
        @SerializedName("id")
        val id: Int,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("bearing")
        val bearing: Float?,
        @SerializedName("shortAddress")
        val shortAddress: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("smartLocationType")
        val type: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("iconId")
        val iconId: Int
)
