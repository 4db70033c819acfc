/*
 * Saves a user and mirrors its profile into the profile data store.
 */
package app.account.logout

import usecase.SuspendRideUseCase
import app.navigation.routes4.UserRepository
import taxi.tap30.passenger.domain.entity.User

class SaveUser(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SetProfileDataStore
) : SuspendRideUseCase<User, Unit>() {
    override suspend fun coroutine(input: User) {
        // The profile store is updated only when saveUser returns true and the profile is
        // non-null.
        if (userRepository.saveUser(input)) {
            input.profile?.let {
                setProfileDataStore.coroutine(it)
            }
        }
    }
}
