package app.ride.suggestion

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import taxi.tap30.passenger.search.service.SearchSelectFeedbackWorker
import usecase.SuspendRideUseCase

/**
 * Owns scheduling of [taxi.tap30.passenger.search.service.SearchSelectFeedbackWorker]. Encodes the
 * input data via the worker's companion helper and enqueues a one-time work request through
 * [WorkManager].
 */
class SearchSelectFeedbackScheduler(
  private val context: Context
) : SuspendRideUseCase<String, Unit>() {

  /**
   * Each call enqueues a separate one-time request, so repeated calls with the same input run the
   * worker repeatedly.
   */
  override suspend fun coroutine(input: String) {
    val workRequest = OneTimeWorkRequest.Builder(SearchSelectFeedbackWorker::class.java)
      .setInputData(
        SearchSelectFeedbackWorker.createData(input)
      )
      .build()
    WorkManager.getInstance(context).enqueue(workRequest)
  }
}
