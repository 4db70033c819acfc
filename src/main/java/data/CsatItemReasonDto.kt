/*
 * Serializable reason entry with an id, text and a hasExtraDescription flag that has no default
 * and so must be present.
 */
package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.csat.CsatItemReasonDto")
data class CsatItemReasonDto (
    val id: String,
    val text: String,
    val hasExtraDescription: Boolean
)
