/*
 * Loads the stored user, pushing its profile into the profile data store before returning it.
 */
package app.account.logout

import app.navigation.routes4.UserRepository
import taxi.tap30.passenger.domain.entity.User

class LoadSavedUser(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SetProfileDataStore
) {

    suspend fun execute(): User {
        return  userRepository.loadSavedUser().also {
            // A null profile skips the store.
            it.profile?.let {profile-> setProfileDataStore.coroutine(profile) }
        }
    }

}
