/*
 * Serializable enum recording whether navigation resumed manually or automatically; its serial
 * name is fixed to a path outside this package.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.ReturnToNavigationType")
enum class ReturnToNavigationType {
    RETURN_TO_NAVIGATION_TYPE_MANUALLY,
    RETURN_TO_NAVIGATION_TYPE_AUTOMATICALLY
}
