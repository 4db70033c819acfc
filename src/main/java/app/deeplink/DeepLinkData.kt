/*
 * Serializable wrapper carrying a deep link's type, encoded under a fixed serial name.
 */
package app.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.deeplink.DeepLinkData")
data class DeepLinkData(
    val type: DeepLinkType,
)
