/*
 * Holds the current super-app user in a state flow that is filled by execute(). It also passes
 * generic GET, PATCH, POST and PUT actions straight through to the action API. The pass-through
 * calls return the raw response and do not update the stored user.
 */
package superapp2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.superapp.mapper.toSuperAppUser
import app.prompt.SuperAppUser
import app.superapp.remote.SuperAppActionApi
import taxi.tap30.api.ApiResponse

internal class SuperAppUserRepository(
    private val api: SuperAppActionApi
) {

    private val superAppUserState = MutableStateFlow<SuperAppUser?>(null)
    /**
     * Exposed as a read-only StateFlow. It stays null until execute() succeeds.
     */
    val superAppUser: StateFlow<SuperAppUser?> get() = superAppUserState

    suspend fun apiGetCall(action: String): ApiResponse<Unit> {
        val response = api.callGetAction(action)
        return response
    }

    suspend fun apiPatchCall(action: String): ApiResponse<Unit> {
        val response = api.callPatchAction(action)
        return response
    }

    suspend fun apiPostCall(action: String, params: Map<String, String>): ApiResponse<Unit> {
        val response = api.callPostAction(action, params)
        return response
    }

    suspend fun apiPutCall(action: String, params: Map<String, String>): ApiResponse<Unit> {
        val response = api.callPutAction(action, params)
        return response
    }

    suspend fun execute() {
        // If the request or mapping throws, the exception propagates and the previous user value
        // is kept.
        val apiResult = api.getSuperAppUser().data.toSuperAppUser()
        superAppUserState.value = apiResult
    }
}
