package app.superapp.user

import app.prompt.SuperAppUser
import kotlinx.coroutines.flow.StateFlow

/**
 * The super-app user and the actions its prompts call. SuperAppUserGateway implements it.
 */
interface SuperAppUserUseCase {

    suspend fun updateSuperAppUser()

    fun superAppUserFlow(): StateFlow<SuperAppUser?>

    suspend fun callPostAction(url: String, body: Map<String, String>)

    suspend fun callPatchAction(url: String)

    suspend fun callGetAction(url: String)

    suspend fun callPutAction(url: String, body: Map<String, String>)
}
