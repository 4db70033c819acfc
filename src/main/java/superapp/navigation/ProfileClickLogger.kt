/*
 * Each call to log sends one super-app profile-clicked interaction event through the injected UI
 * interaction logger.
 */
package superapp.navigation

import actionlogger.UiInteractionLogger
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData

class ProfileClickLogger(private val logger: UiInteractionLogger) {
    fun log() {
        logger.log(UiInteractionLogData(type = UiInteractionEventType.SUPER_APP_PROFILE_CLICKED))
    }
}
