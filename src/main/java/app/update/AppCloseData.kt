/*
 * Analytics payload naming a trip and the place the app was closed from; appClosePlace is encoded
 * under the key closeAppPlace.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.AppCloseData")
data class AppCloseData(
    val tripId: String,
    @SerialName(value = "closeAppPlace")
    val appClosePlace: AppClosePlace,
)
