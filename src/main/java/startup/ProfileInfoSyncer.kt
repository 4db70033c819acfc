package startup

import app.profile2.ProfileRepository
import taxi.tap30.api.UserApi

/**
 * Brings the stored profile in line with the server's at start.
 */
class ProfileInfoSyncer(
    private val userApi: UserApi,
    private val profileRepository: ProfileRepository,
)
