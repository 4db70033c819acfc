package quanetec

import crowdsourcing.CrowdsourcingLocationTime
import quatanix.v1.CreateGallaRoReportRequest

/**
 * The nested location is flattened into separate latitude and longitude fields; time is passed on
 * unchanged.
 */
fun CrowdsourcingLocationTime.toCreateGallaRoReportRequestLocationTime(): CreateGallaRoReportRequest.LocationTime =
    CreateGallaRoReportRequest.LocationTime(
        location.latitude,
        location.longitude,
        time,
    )
