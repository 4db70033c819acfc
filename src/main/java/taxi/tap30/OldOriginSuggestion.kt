/*
 * Carries an optional suggested origin and optional extra origins; both fields may be null.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Deprecated("Use OriginSuggestion instead")
@Keep
data class OldOriginSuggestion(
    val suggestedOrigin: Coordinates?,
    val additionalSuggestedOrigins: List<Coordinates>?
)
