/*
 * Serializable feedback question; a missing field decodes to an empty string instead of failing.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiFeedbackQuestionDto")
data class PoiFeedbackQuestionDto(
    val questionUid: String = "",
    val prompt: String = "",
)
