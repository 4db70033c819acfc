/*
 * Stores the signed-in user's identity and profile in preference-backed properties and syncs them
 * with the user API. Reads rebuild `Profile` and `User` objects from the stored fields, and writes
 * go through `saveUser`, which calls `saveProfile` for a valid profile. Two in-memory channels
 * carry changes: `profileState` holds the latest profile for `profileFlow`, and
 * `userEventsSubject` emits true on save and false on logout. `getRemoteOrCachedProfile` first
 * publishes the cached profile and then replaces it with the server copy. The phone number lives
 * in encrypted storage, with a one-time copy from a legacy plain-text key.
 */
package app.navigation.routes4

import android.content.Context
import app.model.PhoneNumber
import app.security2.SecureDataStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import io.reactivex.subjects.PublishSubject
import app.auth.mapToDeviceInfoDto
import app.auth.mapToUser
import storage.PersistentStorage
import taxi.tap30.api.DeviceInfoRequestDto
import taxi.tap30.api.FcmDeviceTokenDto
import taxi.tap30.api.LogoutRequestDto
import taxi.tap30.api.ResendEmailVerificationDto
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.getSsnVerificationStatusFromString
import io.reactivex.Observable

class UserRepositoryImpl(
    val api: UserApi,
    val context: Context,
    cryptographer: SecureDataStore

) : UserRepository {

    /**
     * Each delegated property reads and writes its preference key on every access, so values
     * persist across process restarts without an explicit save step.
     */
    private var firstName by stringPref(key = "first_name", defaultValue = "")
    private var lastName by stringPref(key = "last_name", defaultValue = "")
    private var email by stringPref(key = "email", defaultValue = "")
    private var hearingImpaired by booleanPref(key = "hearing_impaired", defaultValue = false)
    private var visionImpaired by booleanPref(key = "vision_impaired", defaultValue = false)
    private var wheelChair by booleanPref(key = "inWheelchair", defaultValue = false)
    private var emailVerified by booleanPref(key = "email_verified", defaultValue = false)

    /***
     * Legacy plain-text phone number, copied into the encrypted preference by loadSavedProfile
     */
    private var oldPhoneNumber by stringPref(key = "phone_number", defaultValue = "")
    /**
     * Uses a different key from the legacy value, so both entries can exist at once until the
     * migration in `loadSavedProfile` runs.
     */
    private var phoneNumber by EncryptedPref(cryptographer, key = "phone_number_enc", defaultValue = "")

    private var profilePictureUrl by stringPref(key = "profile_image_url_link", defaultValue = "")
    /**
     * -1 means no signed-in user; `isUserLoggedIn` compares against it and `clearUserData`
     * restores it.
     */
    private var userId by intPref(key = "user_id", defaultValue = -1)
    private var userReferralCode by stringPref(key = "user_referral_code", defaultValue = "")
    private var userRegistered by booleanPref(key = "user_registered", defaultValue = false)
    private var isShownPreBookTutorial by booleanPref("is_shown_pre_book_tutorial", false)
    private var needUpdateFcmToken by booleanPref("need_update_fcm_token", false)
    /**
     * Holds the enum constant's `name`, written by `saveProfile` and parsed back in
     * `loadSavedProfile`.
     */
    private var ssnVerificationStatus by stringPref("ssn_verification_status", "NOT_CHECKED")


    /**
     * A PublishSubject, so subscribers only receive events emitted after they subscribe, with no
     * replay of the last login state.
     */
    private val userEventsSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Null until a profile is loaded or saved; `profileFlow` hides the null.
     */
    private val profileState: MutableStateFlow<Profile?> = MutableStateFlow(null)

    fun clearUserData() {
        userId = -1
        userRegistered = false
        userReferralCode = null
        firstName = ""
        lastName = ""
        email = ""
        emailVerified = false
        isShownPreBookTutorial = false
        phoneNumber = ""
        oldPhoneNumber = ""
        profilePictureUrl = ""
        ssnVerificationStatus = "NOT_CHECKED"
        profileState.value = null
    }

    /**
     * Runs only while nothing is cached. It emits the stored profile right away, then awaits the
     * network sync, which replaces it if the server profile has both names.
     */
    override suspend fun getRemoteOrCachedProfile() {
        if (profileState.value == null) {
            profileState.value = loadSavedProfile()
            getSyncedUser()
        }
    }

    /**
     * The server response is stored through `saveUser` before it is returned, so callers and
     * `profileState` see the same data.
     */
    override suspend fun getSyncedUser(): User {
        val userDto = api.getUser().data.user
        val user = mapToUser(userDto)
        this.saveUser(user)
        return user
    }

    override fun isUserLoggedIn(): Boolean {
        return userId != -1
    }

    override fun loadSavedProfile(): Profile {
        // Copies only when the encrypted value is empty. The legacy key is left in place, and
        // later calls find the encrypted value already set.
        if (oldPhoneNumber?.isNotEmpty() == true && phoneNumber.isNullOrEmpty()) {
            phoneNumber = oldPhoneNumber ?: ""
        }
        // An empty stored email becomes null, and an empty SSN status string is passed as null to
        // the parser.
        return Profile(
            firstName = firstName!!,
            lastName = lastName!!,
            email = if (email == "") null else email,
            emailVerified = emailVerified,
            phoneNumber = phoneNumber,
            hearingImpaired = hearingImpaired,
            visionImpaired = visionImpaired,
            inWheelchair = wheelChair,
            profilePictureUrl = profilePictureUrl,
            ssnVerificationStatus = getSsnVerificationStatusFromString(ssnVerificationStatus.takeUnless { it.isNullOrEmpty() })
        )
    }

    override fun loadSavedUser(): User {
        return User(
            id = userId,
            referralCode = userReferralCode!!,
            profile = loadSavedProfile(),
            registered = userRegistered
        )
    }

    /**
     * Local data is cleared and the false event is sent before the network call, so the local
     * logout still happens if the call throws.
     */
    override suspend fun logOut(accessToken: String, refreshToken: String) {
        clearUserData()
        userEventsSubject.onNext(false)
        api.logout(accessToken, LogoutRequestDto(refreshToken))
    }

    /**
     * Goes through `loadSavedUser`, so it also triggers the phone-number migration.
     */
    override fun phoneNumber(): PhoneNumber? {
        return loadSavedUser().profile?.phoneNumber?.let { PhoneNumber(it) }
    }

    /**
     * Collectors get nothing until a profile exists; resetting the state to null stops updates
     * instead of emitting an empty value.
     */
    override fun profileFlow(): Flow<Profile> {
        return profileState.filterNotNull()
    }

    override suspend fun resendEmailVerification(email: String) {
        api.resendEmailVerification(ResendEmailVerificationDto(email))
    }

    override suspend fun saveDeviceInfo(deviceInfo: DeviceInfo) {
        api.saveDeviceInfo(DeviceInfoRequestDto(deviceInfo = mapToDeviceInfoDto(deviceInfo)))
    }

    override fun saveProfile(profile: Profile): Boolean {
        firstName = profile.firstName
        lastName = profile.lastName
        email = profile.email ?: ""
        emailVerified = profile.emailVerified ?: false
        phoneNumber = profile.phoneNumber ?: ""
        hearingImpaired = profile.hearingImpaired
        visionImpaired = profile.visionImpaired
        wheelChair = profile.inWheelchair
        // A null picture URL keeps the stored one rather than erasing it; other nullable fields
        // fall back to "" or false.
        profilePictureUrl = profile.profilePictureUrl ?: profilePictureUrl
        ssnVerificationStatus = profile.ssnVerificationStatus.name
        profileState.value = profile
        return true
    }

    /**
     * Id, referral code, registration flag and the true event are always written. The profile is
     * saved only if both names are non-empty: a user whose firstName is "" gets stored, but the
     * method returns false and `profileState` is left unchanged.
     */
    override suspend fun saveUser(user: User): Boolean {
        userId = user.id
        userReferralCode = user.referralCode
        userRegistered = user.registered
        userEventsSubject.onNext(true)
        return user.profile?.let {
            if (it.firstName.isNullOrEmpty() || it.lastName.isNullOrEmpty()) {
                return false
            }
            this.saveProfile(profile = user.profile!!)
            true
        } ?: false
    }

    override suspend fun sendFCMDeviceToken(token: String) {
        api.saveFcmDeviceToken(FcmDeviceTokenDto(token))
    }


    override fun userEvents(): Observable<Boolean> = userEventsSubject


    /**
     * String property delegate that reads and writes `key` through the given storage, returning
     * `defaultValue` when nothing is stored.
     */
    private class EncryptedPref(
        private val cryptographer: PersistentStorage,
        private val key: String,
        private val defaultValue: String?
    ) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return cryptographer.getData(
                key,
                String::class.java,
                defaultValue
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            cryptographer.setData(key, String::class.java, value)
        }
    }

}
