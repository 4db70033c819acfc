/*
 * Serializable enum with two navigation header states, open and closed, encoded under a fixed
 * serial name rather than its package.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationHeaderState")
enum class NavigationHeaderState {
    NAVIGATION_HEADER_STATE_OPEN,
    NAVIGATION_HEADER_STATE_CLOSE
}
