/*
 * Serializable top-level form payload: a title and its item DTOs.
 */
package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized class name independently of this Kotlin package.
 */
@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.csat.CsatDto")
data class CsatDto (
    val title: String,
    val items: List<CsatItemDto>,
)
