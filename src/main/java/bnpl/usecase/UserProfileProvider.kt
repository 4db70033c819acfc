/*
 * Adapts the user repository to the ProfileSource interface, with each member forwarding to one
 * repository call.
 */
package bnpl.usecase

import account3.ProfileSource
import app.navigation.routes4.UserRepository
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Profile

class UserProfileProvider(private val userRepository: UserRepository) : ProfileSource {
    override suspend fun getRemoteProfileIfNeeded() {
        // The profile this call returns is not used here; callers read the profile through invoke
        // or profileFlow.
        userRepository.getRemoteOrCachedProfile()
    }

    override fun invoke(): Profile? {
        return userRepository.loadSavedProfile()
    }

    override fun profileFlow(): Flow<Profile?> {
        return userRepository.profileFlow()
    }

}
