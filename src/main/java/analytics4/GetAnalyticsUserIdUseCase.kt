/*
 * Waits on the user auth status stream for the first identified status and returns its user id as
 * text, or null if the stream ends without one.
 */
package analytics4

import auth.status.UserDataStore
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import taxi.tap30.core.usecase.UserStatus

class GetAnalyticsUserIdUseCase(
    private val userDataStore: UserDataStore
) {

    suspend fun execute(): String? {
        return userDataStore.userAuthStatusStream
            .filterIsInstance<UserStatus.IdentifiedStatus>()
            .firstOrNull()
            ?.userId
            ?.toString()
    }
}
