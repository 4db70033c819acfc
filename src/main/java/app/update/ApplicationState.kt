/*
 * Serializable enum with two application states, stop and start, under a fixed serial name.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.ApplicationState")
enum class ApplicationState {
    APPLICATION_STATE_STOP,
    APPLICATION_STATE_START,
    ;

    companion object
}
