/*
 * Fetches payment settings in the background: PaymentSettingScheduler enqueues a one-time request
 * for this worker, and WorkManager then runs doWork, which calls the injected use case with
 * retries and logs any final failure.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import kotlinx.coroutines.delay

import org.koin.java.KoinJavaComponent

import payment.FetchPaymentSettingUseCase

import task.ExecutableTask

class FetchPaymentSettingWorker(
    appContext: Context,
    val params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved from Koin's global context on first access, which happens inside doWork.
     */
    val fetcher: FetchPaymentSettingUseCase by KoinJavaComponent.inject(FetchPaymentSettingUseCase::class.java)

    override suspend fun doWork(): Result {
        runCatching {
            // Up to 5 attempts, one second apart; the last error is rethrown
            val count = 5
            val delayMillis = 1000L
            var error: Exception? = null
            var counter = 0
            while (counter < count) {
                try {
                    fetcher.execute()
                    return@runCatching
                } catch (e: Exception) {
                    error = e
                    counter++
                    if (count > counter) {
                        delay(delayMillis)
                    } else {
                        throw e
                    }
                }
            }
            throw error!!
        }.onFailure {
            it.printStackTrace()
        }
        // Success is returned even when every attempt failed, so WorkManager schedules no retry of
        // its own; the failure only shows in the printed stack trace.
        return Result.success()
    }

    class PaymentSettingScheduler(
        val context: Context
    ) : ExecutableTask {
        override fun execute() {
            val worker = OneTimeWorkRequest
                .Builder(FetchPaymentSettingWorker::class.java)
                .build()

            // Each call enqueues a new request without a unique name, so repeated calls can queue
            // several fetches.
            WorkManager.getInstance(context).enqueue(worker)
        }
    }
}
