/*
 * Analytics screen state with two values, serialized under a fixed serial name instead of its
 * Kotlin package.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.AnalyticsScreenState")
enum class AnalyticsScreenState {
    SCREEN_STATE_OFF,
    SCREEN_STATE_ON,
}
