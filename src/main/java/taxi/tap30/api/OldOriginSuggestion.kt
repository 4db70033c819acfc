package taxi.tap30.api

import de.b_2

/**
 * Both fields are nullable, so either suggestion may be missing.
 */
data class OldOriginSuggestion(
        @b_2("suggestedOrigin")
        val suggestedOrigin: CoordinatesDto?,
        @b_2("additionalSuggestedOrigins")
        val additionalSuggestedOrigins: List<CoordinatesDto>?)
