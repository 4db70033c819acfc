/*
 * Places the app can be closed from (home, notification or splash); AppCloseData carries one of
 * them.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.AppClosePlace")
enum class AppClosePlace {
    APP_CLOSE_PLACE_FROM_HOME,
    APP_CLOSE_PLACE_FROM_NOTIFICATION,
    APP_CLOSE_PLACE_FROM_SPLASH,
}
