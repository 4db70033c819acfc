/*
 * Common serializable parent type for both payloads that Loyalty's cases carry as data.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class LoyaltyHome : Serializable
