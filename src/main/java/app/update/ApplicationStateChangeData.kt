/*
 * Serializable payload pairing a trip id with a required ApplicationState value.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.ApplicationStateChangeData")
data class ApplicationStateChangeData(
    val tripId: String,
    val applicationState: ApplicationState
){
    /**
     * The empty companion object lets extension functions target
     * ApplicationStateChangeData.Companion.
     */
    companion object
}
