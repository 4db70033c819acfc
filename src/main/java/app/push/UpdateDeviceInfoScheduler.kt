/*
 * Enqueues a one-time WorkManager request, with no constraints, to run UpdateDeviceInfoWorker.
 * Each call enqueues a separate request, because it is not enqueued as unique work.
 */
package app.push

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker

class UpdateDeviceInfoScheduler(private val context: Context) {
    fun execute() {
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest
                .Builder(UpdateDeviceInfoWorker::class.java)
                .build()
        )
    }
}
