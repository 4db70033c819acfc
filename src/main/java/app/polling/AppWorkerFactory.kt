/*
 * Lets WorkManager build three worker classes through their context-and-parameters constructors by
 * matching the requested class name.
 */
package app.polling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import taxi.tap30.passenger.feature.splash.usecase.ReceiptWorker
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker
import taxi.tap30.passenger.search.service.SearchSelectFeedbackWorker

class AppWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Names are compared with fully qualified class names. Any unmatched name returns null,
        // and WorkManager then falls back to creating the worker reflectively.
        return when (workerClassName) {
            SearchSelectFeedbackWorker::class.java.name ->
                SearchSelectFeedbackWorker(appContext, workerParameters)

            ReceiptWorker::class.java.name ->
                ReceiptWorker(appContext, workerParameters)

            UpdateDeviceInfoWorker::class.java.name ->
                UpdateDeviceInfoWorker(appContext, workerParameters)

            else -> null
        }
    }

}
