package app.config4

import auth.status.UserDataStore
import task.IntTask
import taxi.tap30.core.usecase.UserStatus

class UserIdUseCase(private val userDataStore: UserDataStore) : IntTask {

    /**
     * This method returns userId of current user and return null if user is not identified
     */
    override fun execute(): Int? {
        // Any status other than IdentifiedStatus, including a null one, yields null.
        return (userDataStore.currentUserStatus as? UserStatus.IdentifiedStatus)?.userId
    }
}
