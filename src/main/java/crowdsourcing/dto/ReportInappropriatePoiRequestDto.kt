/*
 * Serializable request body that reports a POI by its uid, with a description.
 */
package crowdsourcing.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportInappropriatePoiRequestDto(
    val poiUid: String,
    val description: String
)
