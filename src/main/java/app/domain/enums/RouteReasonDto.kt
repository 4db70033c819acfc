/*
 * Serializable enum with one constant per route request reason.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.RouteReasonDto")
enum class RouteReasonDto {
    /**
     * No constant has its own SerialName, so each is encoded by its exact constant name.
     */
    ROUTE_REQUEST_REASON_RIDE_START,
    ROUTE_REQUEST_REASON_OUT_OF_ROUTE,
    ROUTE_REQUEST_REASON_TTL_EXPIRED,
    ROUTE_REQUEST_REASON_SETTING_CHANGED,
    ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE,
}
