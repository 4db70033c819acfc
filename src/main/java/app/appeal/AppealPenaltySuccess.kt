/*
 * Immutable value holding a title and description with a nullable button label.
 */
package app.appeal

data class AppealPenaltySuccess(
    val title: String,
    val description: String,
    val buttonLabel: String?
)
