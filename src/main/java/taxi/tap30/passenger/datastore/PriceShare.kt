/*
 * Holds a passenger's price share and discount as Long amounts, with JSON keys pinned by
 * SerializedName for Gson.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PriceShare(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long
) : Serializable
