/*
 * Loads startup data by running the ride-init refresh and the app config fetch in parallel, saving
 * the config and its update info, and reporting the outcome to StartupTracer. execute does this
 * inline and rethrows any failure to its caller. executeAsync instead queues a WorkManager job,
 * whose BackgroundWorker gets the use case from Koin and runs execute without force.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.config8.AppConfigRepository
import app.push.AppConfigInitializer
import app.splash.toInitResult
import app.startup.RequestOutcome
import app.startup.StartupTracer
import app.state3.RideDataRefresher
import app.state4.AppUpdateStore
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.java.KoinJavaComponent

class FetchInitAndAppConfigUseCase(
    private val getInitUseCase: RideDataRefresher,
    private val fetchAppConfigUseCase: AppConfigInitializer,
    private val appConfigDataStore: AppConfigRepository,
    private val context: Context,
    private val updateStore: AppUpdateStore,
) {
    // Init data and app config are fetched concurrently; the config is stored before waiting for init.
    private suspend fun fetchInitAndAppConfig(force: Boolean) =
        coroutineScope {
            val getInitData = async { getInitUseCase.execute(force) }
            val appConfig = async { fetchAppConfigUseCase.execute() }
            // Waiting on the config first means a config failure aborts the scope, which cancels
            // the still-running init request and rethrows the error.
            appConfigDataStore.setAppConfig(appConfig.await())
            // The update the config offers (null: none) is what the splash and the home's update sheet read.
            updateStore.setUpdateInfo(appConfig.await()?.updateInfo)
            getInitData.await()
        }

    suspend fun execute(force: Boolean = false) {
        runCatching {
            fetchInitAndAppConfig(force)
        }.onSuccess {
            StartupTracer.onInitFinished(RequestOutcome.Success)
        }.onFailure { error ->
            error.toInitResult()?.let(StartupTracer::onInitFinished)
        }.getOrThrow()
    }

    fun executeAsync() {
        val work =
            OneTimeWorkRequest.Builder(BackgroundWorker::class.java).setInputData(Data.Builder().build()).build()
        WorkManager.getInstance(context).enqueue(work)
    }

    class BackgroundWorker(
        appContext: Context,
        private val workerParams: WorkerParameters,
    ) : CoroutineWorker(appContext, workerParams) {
        private val useCase: FetchInitAndAppConfigUseCase by
            KoinJavaComponent.inject(FetchInitAndAppConfigUseCase::class.java)

        override suspend fun doWork(): Result {
            runCatching {
                useCase.execute()
            }.onFailure { e -> e.printStackTrace() }
            // Success is returned even when execute threw, so WorkManager never retries the job,
            // and the error is only printed.
            return Result.success()
        }
    }
}
