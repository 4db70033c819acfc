/*
 * Keeps the latest profile in a state flow that starts as null. setProfile replaces it and
 * userLoggedOut clears it.
 */
package storage

import app.profile2.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Profile

/**
 * In-memory [ProfileRepository]: observers get the latest profile once one was set.
 */
class ProfileRepositoryImpl : ProfileRepository {
    private val profile = MutableStateFlow<Profile?>(null)

    override fun profileStream(): Flow<Profile> = profile.filterNotNull()

    override fun setProfile(profile: Profile) {
        this.profile.value = profile
    }

    /**
     * profileStream filters out the null, so collectors get nothing at logout. They next receive
     * the profile that is set after it.
     */
    override fun userLoggedOut() {
        profile.value = null
    }
}
