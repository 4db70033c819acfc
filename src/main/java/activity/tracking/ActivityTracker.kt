package activity.tracking

import taxi.tap30.passenger.feature.superapp.analytics.data.api.ActivitiesDto

/**
 * Sends a batch of recorded user activities to the server; EventWorker calls it with the events
 * that AnalyticsEventTracker queued.
 */
fun interface ActivityTracker {
    suspend fun execute(activities: ActivitiesDto)
}
