/*
 * Serializable analytics payload pairing a trip id with how navigation resumed, under a fixed
 * serial name unrelated to this package.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.ReturnToNavigationClickData")
data class ReturnToNavigationClickData(
    val tripId: String,
    val type: ReturnToNavigationType
)
