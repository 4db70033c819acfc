package profile

import app.profile2.ProfileRepository

/**
 * Manages the stored profile data.
 */
class ProfileDataManager(
    private val profileRepository: ProfileRepository,
)
