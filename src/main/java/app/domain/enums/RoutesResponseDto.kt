/*
 * Holds the decoded route response body that the mapper turns into a RoutesModel.
 */
package app.domain.enums

import data.CsatDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key requestId maps to navigationRequestId, and a missing csat key decodes as null.
 */
@Serializable
@SerialName("app.example.routing.data.api.route.model.RoutesResponseDto")
data class RoutesResponseDto(
    @SerialName("routes")
    val routes: List<RouteDto>,
    @SerialName("requestId")
    val navigationRequestId: String?,
    @SerialName("ttl")
    val ttl: Long,
    @SerialName("tripId")
    val tripId: String,
    @SerialName("csat")
    val csat: CsatDto? = null,
)
