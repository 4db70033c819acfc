/*
 * Serializable set of deep link kinds; constants are encoded by name, so renaming one changes the
 * encoded data.
 */
package app.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.deeplink.DeepLinkType")
enum class DeepLinkType {
    DEEP_LINK_TYPE_DESTINATION
}
