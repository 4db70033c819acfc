/*
 * Serializable pair of a title and its phone numbers, stored under a fixed serial name.
 */
package app.route.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.ui.navigation.model.PoiCallNto")
data class PoiCallNto(
    val title: String,
    val phoneNumbers:List<String>,
)
