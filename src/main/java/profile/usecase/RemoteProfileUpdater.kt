/*
 * Applies a profile update request either to the locally saved user or through the server's edit
 * call. Either way, the resulting user is saved first, then its profile is cached in the profile
 * data store, and finally the user is returned.
 */
package profile.usecase

import app.account.logout.SaveUser as SaveUserUseCase
import app.navigation.routes4.UserRepository
import app.navigation.routes4.toProfileDataStore
import app.profile.remote.RemoteProfileRepository
import app.profile.update.ProfileUpdateRequest
import app.profile.update.ProfileUpdater
import app.profile2.ProfileRepository
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.User

internal class RemoteProfileUpdater(
    private val profileDataStore: ProfileRepository,
    private val profileRepository: RemoteProfileRepository,
    private val saveUser: SaveUserUseCase,
    private val userRepository: UserRepository,
) : ProfileUpdater {
    override suspend fun updateProfile(request: ProfileUpdateRequest): User {
        // A new picture URL only changes the saved user; other changes are sent to the server.
        val user = if (request.profilePictureUrl != null) {
            // If the saved user has no profile, it stays null and the user is saved unchanged.
            userRepository.loadSavedUser().run {
                copy(profile = profile?.copy(profilePictureUrl = request.profilePictureUrl))
            }
        } else {
            profileRepository.editProfile(
                ProfileDto(
                    request.firstName,
                    request.lastName,
                    request.email,
                    request.emailVerified,
                    request.phoneNumber,
                    request.hearingImpaired,
                    request.visionImpaired,
                    request.inWheelchair
                )
            )
        }.also {
            // Both branches reach this point, so the user is saved whether the change was local or
            // remote.
            saveUser.coroutine(it)
        }
        user.profile?.also {
            // Caching is skipped when the user has no profile or its conversion yields null.
            cacheProfile(it.toProfileDataStore() ?: return@also)
        }
        return user
    }

    fun cacheProfile(profile: Profile) = profileDataStore.setProfile(profile)
}
