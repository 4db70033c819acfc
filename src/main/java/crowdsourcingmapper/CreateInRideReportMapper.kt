package crowdsourcingmapper

import crowdsourcing.CrowdsourcingFeedback
import quatanix.v1.CreateInRideReportRequest

/**
 * Both location-times go through the same mapper. A missing routeRequestId is sent as an empty
 * string.
 */
fun CrowdsourcingFeedback.toCreateInRideReportRequestMapper(): CreateInRideReportRequest =
    CreateInRideReportRequest(
        id,
        engagementLocationTime.toCreateInRideReportRequestLocationTime(),
        submitLocationTime.toCreateInRideReportRequestLocationTime(),
        routeGeometry,
        footprint,
        tripId,
        routeRequestId ?: "",
    )
