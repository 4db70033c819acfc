/*
 * Serializable set of back-click origins, holding a single constant and encoded under a fixed
 * serial name.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.BackClickPlace")
enum class BackClickPlace {
    BACK_CLICK_PLACE_FROM_EXIT_FROM_NAVIGATION_DIALOG
}
