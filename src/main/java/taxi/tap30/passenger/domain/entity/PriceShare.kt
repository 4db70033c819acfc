/*
 * Holds passenger share and discount as Long amounts; Gson reads them from the JSON keys
 * "passengerShare" and "discount", even if the properties are renamed.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceShare(
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("discount") val discount: Long
) : Serializable
