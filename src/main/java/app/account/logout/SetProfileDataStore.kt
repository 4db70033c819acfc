/*
 * Used by LoadSavedUser and SaveUser to copy a domain profile into the profile repository,
 * converting it with toProfileDataStore before calling setProfile.
 */
package app.account.logout

import usecase.SuspendRideUseCase
import app.navigation.routes4.toProfileDataStore
import taxi.tap30.passenger.domain.entity.Profile
import app.profile2.ProfileRepository

/**
 * saves [Profile] data to the profile data store
 */
class SetProfileDataStore(private val profileDataStore: ProfileRepository) :
    SuspendRideUseCase<Profile, Unit>() {
    override suspend fun coroutine(input: Profile) {
        val profile = input.toProfileDataStore()
        profileDataStore.setProfile(profile)
    }
}
