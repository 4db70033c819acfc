package app.crowdsourcing

import crowdsourcing.dto.CrowdsourcingConfirmationDto
import crowdsourcing.dto.CrowdsourcingFeedbackDto
import crowdsourcing.dto.ReportInappropriatePoiRequestDto
import crowdsourcing.dto.SubmitPoiFeedbackRequestDto

/**
 * The crowdsourcing REST endpoints: POI reports and feedback, and in-ride report confirmation and
 * creation.
 */
interface CrowdsourcingService {
    suspend fun reportInappropriatePoi(body: ReportInappropriatePoiRequestDto?)

    suspend fun sendCrowdsourcingConfirmation(body: CrowdsourcingConfirmationDto?)

    suspend fun sendCrowdsourcingFeedback(body: CrowdsourcingFeedbackDto?)

    suspend fun submitPoiFeedback(body: SubmitPoiFeedbackRequestDto?)
}
