/*
 * Holds one serializable record: text, type, an optional modifier and a list of components.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.ui.map.model.Primary")
data class Primary(
    val components: List<Component>,
    val modifier: String?,
    val text: String,
    val type: String
)
