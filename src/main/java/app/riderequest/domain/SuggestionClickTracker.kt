package app.riderequest.domain

/** Records that the passenger picked a suggested origin and destination pair. */
interface SuggestionClickTracker {
    fun suggestionClicked()
}
