package taxi.tap30.passenger

import androidx.annotation.Keep
import de.b_2

@Keep
data class LoyaltyBenefitsNto(
    @b_2("tiers")
    val tiers: List<LoyaltyBenefitItemNto>
)
