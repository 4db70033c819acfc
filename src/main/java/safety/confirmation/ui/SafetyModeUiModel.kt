/*
 * Carries a safety mode's key, which the view model uses to request and track loading, and its
 * display text.
 */
package safety.confirmation.ui

data class SafetyModeUiModel(
    val key: String,
    val text: String
)
