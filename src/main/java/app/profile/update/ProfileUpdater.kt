package app.profile.update

import taxi.tap30.passenger.domain.entity.User

/**
 * Applies a profile change and gives back the user as saved afterwards.
 */
interface ProfileUpdater {
    suspend fun updateProfile(request: ProfileUpdateRequest): User
}
