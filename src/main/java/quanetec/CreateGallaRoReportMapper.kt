package quanetec

import crowdsourcing.CrowdsourcingFeedback
import quatanix.v1.CreateGallaRoReportRequest

/**
 * Both location-times go through the same mapper. A missing routeRequestId is sent as an empty
 * string.
 */
fun CrowdsourcingFeedback.toCreateGallaRoReportRequestMapper(): CreateGallaRoReportRequest =
    CreateGallaRoReportRequest(
        id,
        engagementLocationTime.toCreateGallaRoReportRequestLocationTime(),
        submitLocationTime.toCreateGallaRoReportRequestLocationTime(),
        routeGeometry,
        footprint,
        tripId,
        routeRequestId ?: "",
    )
