/*
 * Carries the optional origin and destination titles for a ride-suggestion preview.
 */
package app.previewdata

data class QuestRideSuggestionPreviewParameter(
    val originTitle: String?,
    val destinationTitle: String?
)
