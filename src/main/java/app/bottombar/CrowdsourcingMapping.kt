/*
 * Maps each incident type to its matching crowdsourcing confirmation report type.
 */
package app.bottombar

import crowdsourcing.ConfirmationReportType

/**
 * Performs the mapping between [IncidentType] and [ConfirmationReportType]
 */
fun IncidentType.toCrowdsourcingConfirmationType(): ConfirmationReportType =
    when(this) {
        // With no else branch, any new IncidentType needs a case here before this compiles.
        IncidentType.SpeedBump -> ConfirmationReportType.SpeedBump
        IncidentType.Police -> ConfirmationReportType.Police
        IncidentType.SpeedLimitCamera -> ConfirmationReportType.SpeedLimitCamera
    }
