/*
 * Implements SuperAppUserUseCase by handing the user flow and the POST, PATCH, GET and PUT calls
 * to the user repository. Updating the user is the exception: it enqueues background work.
 */
package app.superapp.usecase

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.superapp.user.SuperAppUserUseCase
import superapp2.SuperAppUserRepository
import taxi.tap30.passenger.feature.superapp.domain.usecase.FetchUserPromptWorker

internal class SuperAppUserGateway(
    val repository: SuperAppUserRepository,
    val context: Context,
) : SuperAppUserUseCase {

    /**
     * Does not fetch directly: it enqueues a one-time FetchUserPromptWorker with WorkManager and
     * returns without waiting for the work to run.
     */
    override suspend fun updateSuperAppUser() {
        val getUserSalesPrompResult = OneTimeWorkRequest.Builder(
            FetchUserPromptWorker::class.java
        ).build()
        WorkManager.getInstance(context)
            .enqueue(getUserSalesPrompResult)
    }

    override fun superAppUserFlow() =
        repository.superAppUser

    override suspend fun callPostAction(url: String, body: Map<String, String>) {
        repository.apiPostCall(url, body)
    }

    override suspend fun callPatchAction(url: String) {
        repository.apiPatchCall(url)
    }

    override suspend fun callGetAction(url: String) {
        repository.apiGetCall(url)
    }

    override suspend fun callPutAction(url: String, body: Map<String, String>) {
        repository.apiPutCall(url, body)
    }
}
