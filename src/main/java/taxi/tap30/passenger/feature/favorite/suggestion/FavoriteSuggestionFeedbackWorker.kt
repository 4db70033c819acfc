/*
 * Sends the user's feedback on a smart-location suggestion as WorkManager background work. The
 * caller packs a SuggestionFeedbackRequest into work input Data with createData. doWork reads the
 * same four keys back and rebuilds the request, turning the stored enum names into enums again. It
 * then passes the request to the injected SuggestionFeedbackService. Any exception yields
 * Result.failure(), so the work is not retried.
 */
package taxi.tap30.passenger.feature.favorite.suggestion

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import service.SuggestionFeedbackService
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates

class FavoriteSuggestionFeedbackWorker(
    appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params),
    KoinComponent {

    /**
     * Resolved through Koin because WorkManager constructs the worker with only a context and
     * parameters.
     */
    private val feedbackService: SuggestionFeedbackService by inject()

    companion object {


        // createData and doWork must use these same keys, or doWork falls back to its defaults.
        private const val LocationLatitudeKey: String = "LocationLatitudeKey"
        private const val LocationLongitudeKey: String = "LocationLongitudeKey"
        private const val SmartLocationTypeKey: String = "SmartLocationTypeKey"
        private const val FeedbackTypeKey: String = "FeedbackTypeKey"

        // Enums are stored by name because Data holds only primitive and string values.
        fun createData(suggestionFeedbackRequest: SuggestionFeedbackRequest): Data {
            return Data.Builder()
                .putDouble(LocationLatitudeKey, suggestionFeedbackRequest.location.latitude)
                .putDouble(LocationLongitudeKey, suggestionFeedbackRequest.location.longitude)
                .putString(SmartLocationTypeKey, suggestionFeedbackRequest.locationType.name)
                .putString(FeedbackTypeKey, suggestionFeedbackRequest.feedback.name).build()
        }
    }


    /**
     * An unknown or missing name becomes LATER. For example, "NEVER" maps to NEVER, while "" maps
     * to LATER.
     */
    private fun parseFeedbackType(value: String): SmartLocationFeedbackType {
        return when (value) {
            SmartLocationFeedbackType.YES.name -> SmartLocationFeedbackType.YES
            SmartLocationFeedbackType.NEVER.name -> SmartLocationFeedbackType.NEVER
            else -> SmartLocationFeedbackType.LATER
        }
    }

    /**
     * An unknown or missing name falls back to SUGGESTION, as with the empty string from doWork.
     */
    private fun parseLocationType(value: String): SmartLocationType {
        return when (value) {
            SmartLocationType.FAVORITE.name -> SmartLocationType.FAVORITE
            SmartLocationType.DESTINATION.name -> SmartLocationType.DESTINATION
            else -> SmartLocationType.SUGGESTION
        }
    }

    override suspend fun doWork(): Result {
        // runCatching covers both reading the input and the service call, so any thrown exception
        // is printed and turns into a failed result.
        return runCatching {
            // Absent coordinates read as 0.0 rather than failing the work.
            val lat: Double = params.inputData.getDouble(LocationLatitudeKey, 0.0)
            val long: Double = params.inputData.getDouble(LocationLongitudeKey, 0.0)
            // A missing string becomes "" and then reaches the parse fallbacks.
            val locationType = params.inputData.getString(SmartLocationTypeKey) ?: ""
            val feedbackType = params.inputData.getString(FeedbackTypeKey) ?: ""

            val request = SuggestionFeedbackRequest(
                location = Coordinates(
                    latitude = lat,
                    longitude = long
                ),
                locationType = parseLocationType(locationType),
                feedback = parseFeedbackType(feedbackType)
            )

            // The work counts as successful once this call returns without throwing.
            feedbackService.sendFeedbackSuggestion(request)
        }.fold(
            onSuccess = {
                Result.success()
            },
            onFailure = {
                it.printStackTrace()
                Result.failure()
            }
        )
    }
}
