package taxi.tap30.passenger.search.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import destination.search.SearchService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports to the search service which search result the user selected. Scheduled by
 * SearchSelectFeedbackScheduler with the selected result's id as input; a failed report is
 * retried by WorkManager.
 */
class SearchSelectFeedbackWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    private val searchRepository: SearchService by inject()

    override suspend fun doWork(): Result {
        // Without a selected id there is nothing to report.
        val selectedId = inputData.getString(SELECTED_ID_KEY) ?: return Result.failure()
        return runCatching { searchRepository.selectSearch(selectedId) }
            .fold(onSuccess = { Result.success() }, onFailure = { Result.retry() })
    }

    companion object {
        private const val SELECTED_ID_KEY = "selectedSearchResultId"

        fun createData(selectedId: String): Data =
            Data.Builder().putString(SELECTED_ID_KEY, selectedId).build()
    }
}
