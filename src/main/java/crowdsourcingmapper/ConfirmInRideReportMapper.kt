package crowdsourcingmapper

import crowdsourcing.CrowdsourcingConfirmation
import quatanix.v1.ConfirmInRideReportRequest

/**
 * Arguments are positional, so their order must match the request constructor; a missing
 * userResponse is sent as an empty string.
 */
fun CrowdsourcingConfirmation.toConfirmInRideReportRequest(): ConfirmInRideReportRequest =
    ConfirmInRideReportRequest(
        id,
        confirmed,
        type.toConfirmationReportType(),
        userResponse ?: "",
    )
