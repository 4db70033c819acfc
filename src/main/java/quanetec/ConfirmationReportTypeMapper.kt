package quanetec

import crowdsourcing.ConfirmationReportType
import quatanix.v1.ConfirmGallaRoReportRequest

/**
 * The when is exhaustive with no else branch, so adding a ConfirmationReportType case stops
 * compilation until it is mapped here.
 */
fun ConfirmationReportType.toConfirmationReportType(): ConfirmGallaRoReportRequest.ConfirmationReportType =
    when (this) {
        ConfirmationReportType.SpeedBump -> ConfirmGallaRoReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_SPEED_BUMP
        ConfirmationReportType.Police -> ConfirmGallaRoReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_POLICE
        ConfirmationReportType.SpeedLimitCamera -> ConfirmGallaRoReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_UNSPECIFIED
    }
