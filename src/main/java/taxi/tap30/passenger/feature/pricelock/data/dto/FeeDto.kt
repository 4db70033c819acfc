/*
 * Holds a Long fee amount and a discount that is null when absent.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeeDto(@SerializedName("amount") val amount: Long, @SerializedName("discount") val discount: Long?)
