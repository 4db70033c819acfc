/*
 * Builds the report request's LocationTime from a crowdsourcing location time, passing latitude,
 * longitude and time in constructor order.
 */
package crowdsourcingmapper

import crowdsourcing.CrowdsourcingLocationTime
import quatanix.v1.CreateInRideReportRequest

fun CrowdsourcingLocationTime.toCreateInRideReportRequestLocationTime(): CreateInRideReportRequest.LocationTime =
    CreateInRideReportRequest.LocationTime(
        location.latitude,
        location.longitude,
        time,
    )
