/*
 * Gson-mapped loyalty tier entry pairing a TierType with its hint strings.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import taxi.tap30.passenger.datastore.TierType

@Keep
data class LoyaltyBenefitItemNto(
    @b_2("type")
    val type: TierType,
    @b_2("hints")
    val hints: List<String>
)
