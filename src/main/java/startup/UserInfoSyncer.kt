package startup

import app.navigation.routes4.UserRepository
import taxi.tap30.api.UserApi

/**
 * Brings the stored user in line with the server's at start.
 */
class UserInfoSyncer(
    private val userApi: UserApi,
    private val userRepository: UserRepository,
)
