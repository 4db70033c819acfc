/*
 * Serializable payload pairing a trip id with a PipMode value; both fields are required.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.ApplicationPipModeChangeData")
data class ApplicationPipModeChangeData(
    val tripId: String,
    val mode: PipMode
){
    companion object
}
