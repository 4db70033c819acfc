/*
 * Declares five loyalty start destinations as a Serializable enum, kept by @Keep.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class LoyaltyStartDestination : Serializable {
    STORE,
    PURCHASE_LIST,
    HOME,
    TIER_BENEFITS,
    STARS_HELP,
}
