/*
 * Serializable item DTO carrying an id, title, text, icon string and its nested list of reason
 * DTOs.
 */
package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.csat.CsatItemDto")
data class CsatItemDto (
    val id: String,
    val title: String,
    val text: String,
    val icon: String,
    val reasons: List<CsatItemReasonDto>,
)
