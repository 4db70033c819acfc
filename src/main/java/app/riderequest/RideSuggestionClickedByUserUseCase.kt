package app.riderequest

import app.riderequest.domain.SuggestionClickTracker

/** Tells the purchase-flow tracker that the passenger picked the suggested origin and destination. */
class RideSuggestionClickedByUserUseCase(
    private val suggestionClickTracker: SuggestionClickTracker,
) {
    fun suggestionClicked() {
        suggestionClickTracker.suggestionClicked()
    }
}
