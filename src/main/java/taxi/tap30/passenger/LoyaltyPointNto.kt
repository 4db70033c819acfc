/*
 * Serializable points amount and expiry time; @SerializedName fixes the Gson JSON keys against
 * property renames.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class LoyaltyPointNto(
  @SerializedName("amount")
  val amount: Int,
  @SerializedName("expirationDate")
  val expirationDate: TimeEpoch,
) : Serializable
