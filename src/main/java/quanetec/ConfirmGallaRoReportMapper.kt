package quanetec

import crowdsourcing.CrowdsourcingConfirmation
import quatanix.v1.ConfirmGallaRoReportRequest

/**
 * Arguments are positional, so their order must match the request constructor; a missing
 * userResponse is sent as an empty string.
 */
fun CrowdsourcingConfirmation.toConfirmGallaRoReportRequest(): ConfirmGallaRoReportRequest =
    ConfirmGallaRoReportRequest(
        id,
        confirmed,
        type.toConfirmationReportType(),
        userResponse ?: "",
    )
