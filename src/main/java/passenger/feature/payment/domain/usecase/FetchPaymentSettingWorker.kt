/*
 * Runs a remote payment-setting fetch in the background through WorkManager. The nested enqueuer,
 * used as an ActionExecutor, stores the request source as a string in input data and enqueues a
 * one-time run of this worker. doWork reads it back and calls the injected use case, retrying on
 * failure. The worker reports success either way and only prints a final error.
 */
package passenger.feature.payment.domain.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.koin.bridge.KoinLookup
import kotlinx.coroutines.delay
import payment.directdebit.ActionExecutor
import app.payment.usecase2.FetchRemotePaymentSetting
import app.network2.ErrorType as XRequestSource

class FetchPaymentSettingWorker(
    appContext: Context,
    val params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved lazily through Koin on first use, so a missing binding surfaces inside doWork's
     * runCatching.
     */
    private val settingUseCase: FetchRemotePaymentSetting by KoinLookup.inject(FetchRemotePaymentSetting::class.java)

    class PaymentSettingEnqueuer(private val context: Context) : ActionExecutor {
        override fun execute(xRequestSource: XRequestSource) {
            val data = workDataOf("xRequestSource" to xRequestSource.toString())
            val newsRequest = OneTimeWorkRequestBuilder<FetchPaymentSettingWorker>()
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(newsRequest)
        }
    }

    override suspend fun doWork(): Result {
        runCatching {
            val xRequestSource = inputData.getString("xRequestSource") ?: ""
            // Up to five attempts, one second apart; the last failure is rethrown.
            val count = 5
            val delayMillis = 1000L
            var counter = 0
            var error: Exception? = null
            // counter counts failures; failures one to four each wait before the next try, so the
            // worst case waits about four seconds in all.
            while (counter < count) {
                try {
                    settingUseCase.execute(xRequestSource)
                    // Leaves just the runCatching block, skipping the remaining attempts.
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
            // Not reached through the loop's branches, since the fifth failure throws first.
            throw error!!
        }.exceptionOrNull()?.printStackTrace()

        // Returned even after every attempt fails, so WorkManager neither retries nor marks this
        // work failed.
        return Result.success()
    }
}
