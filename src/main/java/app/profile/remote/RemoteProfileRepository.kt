package app.profile.remote

import java.io.File
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User

/**
 * The user's profile on the server.
 */
interface RemoteProfileRepository {
    /**
     * Sends the edited profile and returns the user the server saved.
     */
    suspend fun editProfile(profile: ProfileDto): User

    /**
     * Uploads a new profile picture and returns its url.
     */
    suspend fun updateProfileImage(file: File): String
}
