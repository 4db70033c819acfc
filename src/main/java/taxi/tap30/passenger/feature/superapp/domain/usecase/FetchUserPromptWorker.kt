/*
 * Background WorkManager job that runs the user prompt call on the repository that Koin resolves,
 * printing any error it throws.
 */
package taxi.tap30.passenger.feature.superapp.domain.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent.inject
import superapp2.SuperAppUserRepository

class FetchUserPromptWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(
    appContext,
    params
) {
   val params: WorkerParameters = params

    private val userPromptUseCase by inject<SuperAppUserRepository>(SuperAppUserRepository::class.java)

    override suspend fun doWork(): Result {
        try {
            userPromptUseCase.execute()
        } catch (e : Throwable) {
            e.printStackTrace()
        } finally {
            // Because this return sits in finally, every run reports success to WorkManager,
            // including one where execute threw.
            return Result.success()
        }
    }
}
