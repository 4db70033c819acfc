/*
 * Pairs an answer key and display text with an optional action response.
 */
package app.safety.model

data class SafetyQuestionAnswer(
    val key: String,
    val text: String,
    val actionsResponse: ActionResponse?
)
