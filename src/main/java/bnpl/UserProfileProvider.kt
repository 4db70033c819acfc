/*
 * Adapts the onboarding user repository to the ProfileProvider interface, forwarding each call to
 * it unchanged.
 */
package bnpl

import kotlinx.coroutines.flow.Flow
import profile.ProfileProvider
import taxi.tap30.passenger.domain.entity.Profile
import user.Onboarding

class UserProfileProvider(private val userRepository: Onboarding) : ProfileProvider {
    /**
     * Loads the profile from the remote source or from the cache
     */
    override suspend fun getRemoteProfileIfNeeded() {
        // Any returned profile is ignored here; callers read the profile through invoke or
        // profileFlow.
        userRepository.getRemoteOrCachedProfile()
    }

    /**
     * Returns the saved user profile
     */
    override fun invoke(): Profile {
        return userRepository.loadSavedProfile()
    }

    /**
     * Returns the user's profile flow
     */
    override fun profileFlow(): Flow<Profile?> {
        return userRepository.profileFlow()
    }
}
