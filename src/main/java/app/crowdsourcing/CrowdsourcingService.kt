package app.crowdsourcing

import cymemex.dto.CrowdsourcingConfirmationDto
import cymemex.dto.CrowdsourcingFeedbackDto
import cymemex.dto.ReportInappropriatePoiRequestDto
import cymemex.dto.SubmitPoiFeedbackRequestDto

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
