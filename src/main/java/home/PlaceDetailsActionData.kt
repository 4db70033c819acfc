/*
 * Serializable payload that names one PlaceDetailsActionType, with an optional poiUid and value.
 */
package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If poiUid or value is missing when decoded, it takes its null default.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.PlaceDetailsActionData")
data class PlaceDetailsActionData(
    val poiUid: String? = null,
    val type: PlaceDetailsActionType,
    val value: String? = null
)
