/*
 * Immutable pairing of a feedback question's identifier with its prompt text.
 */
package app.poi.model

data class PoiFeedbackQuestion(
    val questionUid: String,
    val prompt: String
)
