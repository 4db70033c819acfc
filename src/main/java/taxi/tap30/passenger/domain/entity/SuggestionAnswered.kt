/*
 * Models a user's answer to a suggestion as a closed set of two cases that both carry feedback;
 * only the destination case also carries the suggested location.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

sealed class SuggestionAnswered(open val smartLocationFeedback: SmartLocationFeedback) {
    data class DestinationSuggestionFeedback(
        override val smartLocationFeedback: SmartLocationFeedback,
        val smartLocation: SmartLocation,
    ) : SuggestionAnswered(smartLocationFeedback)

    data class FavoriteSuggestionFeedback(
        override val smartLocationFeedback: SmartLocationFeedback,
    ) : SuggestionAnswered(smartLocationFeedback)
}
