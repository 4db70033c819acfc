/*
 * Serializable payload of one poiUid; its SerialName, not this package, names it when encoded.
 */
package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.PlaceDetailsFeedbackShowedData")
data class PlaceDetailsFeedbackShowedData(val poiUid: String)
