/*
 * Holds a primary suggested origin plus extra suggested origins, both nullable.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class OriginSuggestion(
    val suggestedOrigin: Coordinates?,
    val additionalSuggestedOrigins: List<Coordinates>?
)
