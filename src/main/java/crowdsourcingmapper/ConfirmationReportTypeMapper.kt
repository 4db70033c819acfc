/*
 * Maps the crowdsourcing confirmation report type to the enum that ConfirmInRideReportRequest
 * uses.
 */
package crowdsourcingmapper

import crowdsourcing.ConfirmationReportType
import quatanix.v1.ConfirmInRideReportRequest

fun ConfirmationReportType.toConfirmationReportType(): ConfirmInRideReportRequest.ConfirmationReportType =
    when (this) {
        ConfirmationReportType.SpeedBump -> ConfirmInRideReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_SPEED_BUMP
        ConfirmationReportType.Police -> ConfirmInRideReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_POLICE
        // SpeedLimitCamera has no dedicated request value in this mapping, so it is sent as
        // CONFIRMATION_REPORT_TYPE_UNSPECIFIED.
        ConfirmationReportType.SpeedLimitCamera -> ConfirmInRideReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_UNSPECIFIED
    }
