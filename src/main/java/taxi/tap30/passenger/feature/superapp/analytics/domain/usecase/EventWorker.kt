/*
 * Background job that parses the string records under the "events" input key into activity DTOs
 * and passes them as one batch to the Koin-injected ActivityTracker.
 */
package taxi.tap30.passenger.feature.superapp.analytics.domain.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.activity.ActivityRecord
import org.koin.java.KoinJavaComponent.inject
import activity.tracking.ActivityTracker
import taxi.tap30.passenger.feature.superapp.analytics.data.api.ActivitiesDto

class EventWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    private val useCaseLazy: Lazy<ActivityTracker> = inject(ActivityTracker::class.java)
    private val useCase: ActivityTracker get() = useCaseLazy.value

    override suspend fun doWork(): Result {
        try {
            // A missing array gives an empty list, so execute still runs, with no activities.
            val activities = inputData.getStringArray("events")?.map {
                ActivityRecord.run { fromString(it).toActivityDto() }
            } ?: listOf()
            useCase.execute(ActivitiesDto(activities))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Errors are only printed, and success is returned regardless, so WorkManager does not
        // retry the batch.
        return Result.success()
    }
}
