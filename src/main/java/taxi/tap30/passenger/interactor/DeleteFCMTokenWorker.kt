/*
 * Deletes the Firebase Cloud Messaging token in the background: the nested scheduler enqueues a
 * one-time request, and WorkManager then runs doWork, which calls deleteToken once.
 */
package taxi.tap30.passenger.interactor

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging

class DeleteFCMTokenWorker(
    appContext: Context,
    val params: WorkerParameters
) : Worker(appContext, params) {

    // Failures are ignored; the work always reports success.
    override fun doWork(): Result {
        runCatching { FirebaseMessaging.getInstance().deleteToken() }
        return Result.success()
    }

    class TokenDeletionScheduler(private val context: Context) {
        fun execute() {
            // No constraints or unique name are set, so each execute call enqueues a separate
            // request.
            val deleteFCMWorkerRequest = OneTimeWorkRequest.Builder(DeleteFCMTokenWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(deleteFCMWorkerRequest)
        }
    }
}
