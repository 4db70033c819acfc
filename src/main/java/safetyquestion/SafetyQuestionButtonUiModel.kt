/*
 * One answer button: its label, the key reported on tap, and an optional link.
 */
package safetyquestion

data class SafetyQuestionButtonUiModel(
    val text: String,
    val key: String,
    val deepLink: String?,
)
