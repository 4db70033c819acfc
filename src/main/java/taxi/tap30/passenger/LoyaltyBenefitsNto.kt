/*
 * Gson-mapped wrapper holding the loyalty tier entries under the "tiers" key.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LoyaltyBenefitsNto(
    @b_2("tiers")
    val tiers: List<LoyaltyBenefitItemNto>
)
