/*
 * Logs the user out in the background: LogoutScheduler packs both tokens into the request's input
 * Data through createData, WorkManager runs doWork, and doWork reads them back by the same key
 * strings and hands them to UserRepository.logOut.
 */
package taxi.tap30.passenger.interactor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent.inject
import app.navigation.routes4.UserRepository

class LogoutUserWorker(
    appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved through Koin, since WorkManager builds the worker from only a context and its
     * parameters.
     */
    private val userRepository: UserRepository by inject(UserRepository::class.java)
    private val authToken by lazy { readAuthTokenInput() }
    private val cloudMessagingToken by lazy { readCloudMessagingTokenInput() }

    override suspend fun doWork(): Result {
        return try {
            // A missing key reads as null, and orEmpty turns that into an empty string before the
            // call.
            userRepository.logOut(authToken.orEmpty(), cloudMessagingToken.orEmpty())
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }

    private fun readAuthTokenInput(): String? = params.inputData.getString("authTokenKey")

    private fun readCloudMessagingTokenInput(): String? = params.inputData.getString("cloudMessagingTokenKey")

    companion object {
        // Keys must match the readers above; a null authToken is stored as absent and reads back
        // as null.
        fun createData(authToken: String?, cloudMessagingToken: String) =
            Data
                .Builder()
                .putString("authTokenKey", authToken)
                .putString("cloudMessagingTokenKey", cloudMessagingToken)
                .build()
    }

    class LogoutScheduler(private val context: Context) {
        fun execute(authToken: String?, cloudMessagingToken: String) {
            val workerRequest = OneTimeWorkRequest
                .Builder(LogoutUserWorker::class.java)
                .setInputData(LogoutUserWorker.createData(authToken, cloudMessagingToken))
                .build()

            WorkManager
                .getInstance(context)
                .enqueue(workerRequest)
        }
    }
}
