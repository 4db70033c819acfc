/*
 * Serializable app-open payload with a trip id and optional installation and update details.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.AppOpenData")
data class AppOpenData (
    val tripId: String,
    val installationInfo: InstallationInfo2? = null,
    val updateInfo: UpdateInfo2? = null,
) {
    companion object
}
