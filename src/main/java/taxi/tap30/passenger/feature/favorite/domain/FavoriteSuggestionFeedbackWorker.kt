/*
 * Runs a WorkManager job that sends one smart-location suggestion feedback to FeedbackService. The
 * companion's createData flattens a SuggestionFeedbackRequest into four input keys: latitude,
 * longitude, and the names of the location type and feedback enums. doWork reads those keys back,
 * maps the names to enums, and sends the rebuilt request. Input must come from createData, because
 * the key names are private to this class.
 */
package taxi.tap30.passenger.feature.favorite.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import h70.FeedbackService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates

public class FavoriteSuggestionFeedbackWorker(
    appContext: Context,
    public val params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    override suspend fun doWork(): Result {
        return try {
            // A missing key reads as 0.0, so a job without coordinates sends (0.0, 0.0) instead of
            // failing.
            val latitude = params.inputData.getDouble(LocationLatitudeKey, 0.0)
            val longitude = params.inputData.getDouble(LocationLongitudeKey, 0.0)
            // Missing strings become empty, and the mappers below turn an empty string into their
            // fallback values.
            val locationType = params.inputData.getString(SmartLocationTypeKey) ?: ""
            val feedbackType = params.inputData.getString(FeedbackTypeKey) ?: ""
            val smartLocationFeedbackRequest = SuggestionFeedbackRequest(
                location = Coordinates(
                    latitude = latitude,
                    longitude = longitude,
                ),
                locationType = locationType.toLocationType(),
                feedback = feedbackType.toFeedbackType(),
            )
            feedbackService.sendFeedbackSuggestion(smartLocationFeedbackRequest)
            Result.success()
        } catch (e: Throwable) {
            // Any throwable, including one from the send call, ends in Result.failure(), so
            // WorkManager does not retry this work.
            e.printStackTrace()
            Result.failure()
        }
    }

    /**
     * Matching is exact against the enum names that createData writes. Any other string falls back
     * to LATER, so "yes" in lowercase also becomes LATER.
     */
    private fun String.toFeedbackType(): SmartLocationFeedbackType {
        return when (this) {
            "YES" -> SmartLocationFeedbackType.YES
            "LATER" -> SmartLocationFeedbackType.LATER
            "NEVER" -> SmartLocationFeedbackType.NEVER
            else -> {
                SmartLocationFeedbackType.LATER
            }
        }
    }

    /**
     * Unknown or empty strings fall back to SUGGESTION, the same as an explicit "SUGGESTION".
     */
    private fun String.toLocationType(): SmartLocationType {
        return when (this) {
            "FAVORITE" -> SmartLocationType.FAVORITE
            "DESTINATION" -> SmartLocationType.DESTINATION
            "SUGGESTION" -> SmartLocationType.SUGGESTION
            else -> {
                SmartLocationType.SUGGESTION
            }
        }
    }

    /**
     * Koin resolves this lazily on its first use inside doWork, so the Koin graph needs a
     * FeedbackService binding before the work runs.
     */
    private val feedbackService: FeedbackService by inject()

    public companion object {

        private const val LocationLatitudeKey = "LocationLatitudeKey"

        private const val LocationLongitudeKey = "LocationLongitudeKey"

        private const val SmartLocationTypeKey = "SmartLocationTypeKey"

        private const val FeedbackTypeKey = "FeedbackTypeKey"

        // Enums are stored by their name so that the string mappers in doWork can reverse them.
        public fun createData(suggestionFeedbackRequest: SuggestionFeedbackRequest): Data {
            val dataBuilder =
                Data.Builder()
                    .putDouble(LocationLatitudeKey, suggestionFeedbackRequest.location.latitude)
                    .putDouble(LocationLongitudeKey, suggestionFeedbackRequest.location.longitude)
                    .putString(SmartLocationTypeKey, suggestionFeedbackRequest.locationType.name)
                    .putString(FeedbackTypeKey, suggestionFeedbackRequest.feedback.name)
            return dataBuilder.build()
        }
    }
}
