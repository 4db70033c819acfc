package crowdsourcing

import app.flags.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Sends crowdsourcing confirmations, feedback, reports and POI feedback, and keeps the last
 * submitted item for its observers.
 */
interface CrowdsourcingRepository {
    val submittedCrowdsourcingItemFlow: Flow<SubmittedCrowdsourcingItem>

    suspend fun sendCrowdsourcingConfirmation(confirmation: CrowdsourcingConfirmation)

    suspend fun sendCrowdsourcingFeedback(feedback: CrowdsourcingFeedback)

    fun setEngagementLocationTime(location: LatLng)

    suspend fun submitCrowdsourcingItem(
        submissionId: String,
        submitLocation: LatLng,
        routeRequestId: String,
        routeGeometry: String?
    )

    suspend fun reportInappropriatePoi(report: InappropriatePoiReport): Result<Unit>

    suspend fun submitPoiFeedback(poiFeedback: PoiFeedback): Result<Unit>
}
