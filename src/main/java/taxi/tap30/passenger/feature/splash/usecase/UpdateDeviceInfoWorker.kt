/*
 * Runs DeviceInfoUpdater.execute as a WorkManager background job, resolving the updater lazily
 * through Koin and reporting success unless execute throws.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.splash.DeviceInfoUpdater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateDeviceInfoWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    private val useCase by inject<DeviceInfoUpdater>()

    override suspend fun doWork() = try {
        useCase.execute()
        Result.success()
    } catch (e: Throwable) {
        // Any Throwable, cancellation included, ends the run as failure rather than retry.
        Result.failure()
    }
}
