/*
 * Holds passenger share, discount and passenger count as Int values mapped by Gson; unlike
 * PriceShare it uses Int and is not Serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Pricing(
    @SerializedName("passengerShare")
    val passengerShare: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("numberOfPassenger")
    val numberOfPassenger: Int
)
