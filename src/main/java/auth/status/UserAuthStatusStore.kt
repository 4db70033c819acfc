/*
 * Holds the current user status in a state flow that starts empty. The getter returns null until
 * the first update, and the stream skips that null, so it emits only the statuses set later.
 */
package auth.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import taxi.tap30.core.usecase.UserStatus

class UserAuthStatusStore : UserDataStore {
    private val statusFlow = MutableStateFlow<UserStatus?>(null)
    override fun getCurrentUserStatus(): UserStatus? = statusFlow.value
    override fun getUserAuthStatusStream(): Flow<UserStatus> = statusFlow.filterNotNull()

    override fun updateUserStatus(userStatus: UserStatus) {
        if (statusFlow.value == userStatus) return
        statusFlow.update { userStatus }
    }
}
