package app.bellaza.platform.app

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.bellaza.presentation.service.NavigationService

/**
 * Starts the navigation notification service from WorkManager (used from Android 12 on, where the
 * notification is started through a worker).
 */
class NavigationNotificationWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {
    override fun doWork(): Result =
        runCatching {
            ContextCompat.startForegroundService(
                applicationContext,
                Intent(applicationContext, NavigationService::class.java)
            )
        }.fold(onSuccess = { Result.success() }, onFailure = { Result.failure() })
}
