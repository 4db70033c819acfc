package app.navigation.routes4

import app.model.PhoneNumber
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User

/**
 * User repository for managing user data and authentication state.
 */
interface UserRepository {

    /**
     * Checks if a user is currently logged in.
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Gets the user's phone number.
     */
    fun phoneNumber(): PhoneNumber?

    /**
     * Observes user events: true on a saved login, false on logout.
     */
    fun userEvents(): Observable<Boolean>

    fun loadSavedUser(): User

    fun loadSavedProfile(): Profile

    fun profileFlow(): Flow<Profile>

    suspend fun getRemoteOrCachedProfile()

    suspend fun getSyncedUser(): User

    suspend fun saveUser(user: User): Boolean

    fun saveProfile(profile: Profile): Boolean

    suspend fun logOut(accessToken: String, refreshToken: String)

    suspend fun sendFCMDeviceToken(token: String)

    suspend fun saveDeviceInfo(deviceInfo: DeviceInfo)

    suspend fun resendEmailVerification(email: String)
}
