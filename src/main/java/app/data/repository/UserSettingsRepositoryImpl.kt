/*
 * Keeps the user's settings in memory as a nullable state flow and loads them from the remote API
 * in the app scope once the auth status is past initialization, retrying once on failure. Remote
 * updates go through updateUserSettings, which sends the edited settings and stores the server's
 * response via cacheSettings. The senior flag is mirrored into persistent storage so
 * getCachedIsSenior can answer synchronously before the network load finishes. A persisted
 * badge-dismissed flag and an in-memory web-view-open flow are kept alongside.
 */
package app.data.repository

import app.architecture.AppScope
import app.view.util.isNotNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ride.notification.toUserSettings
import wallet.api.UserSettingsApi
import storage.PersistentStorage
import taxi.tap30.api.UserSettingsDto
import taxi.tap30.api.UserSettingsWrapperDto
import taxi.tap30.passenger.domain.entity.UserSettings
import auth.status.UserDataStore

class UserSettingsRepositoryImpl(
    private val userSettingApi: UserSettingsApi,
    private val userDataStore: UserDataStore,
    private val appScope: AppScope,
    persistentStorage: PersistentStorage,
) : SeniorModeSettings {

    companion object {
        /**
         * Allows two attempts in total: the first failure makes currentTry 1 and, since 2 > 1,
         * waits retryDelay ms; the second failure makes it 2, and because 2 > 2 is false, the
         * exception is rethrown.
         */
        const val retryCount = 2
        const val retryDelay: Long = 1_000
    }

    /**
     * Holds the in-flight fetch, which is cancelled before a new fetch is launched.
     */
    var job: Job? = null

    /**
     * Null means not loaded yet; the fetch check depends on this, and userSettings() emits nothing
     * until a value arrives.
     */
    private val userSettingsState = MutableStateFlow<UserSettings?>(null)
    private val seniorWebViewOpen = MutableStateFlow(false)

    private var isSeniorCached: Boolean by PersistedSeniorModeProperty(
        persistentStorage,
        key = "senior_mode_enabled",
        default = false,
    )

    private var seniorModeBadgeDismissed: Boolean by PersistedBadgeDismissedProperty(
        persistentStorage,
        key = "senior_mode_badge_dismissed",
        default = false,
    )

    override fun isSeniorModeBadgeDismissed(): Boolean = seniorModeBadgeDismissed

    override fun dismissSeniorModeBadge() {
        seniorModeBadgeDismissed = true
    }

    override fun observeSeniorWebViewOpen(): Flow<Boolean> = seniorWebViewOpen.asStateFlow()

    override fun setSeniorWebViewOpen(value: Boolean) {
        seniorWebViewOpen.value = value
    }

    /**
     * The value is read before a fetch is triggered, so it can be stale until cacheSettings runs.
     */
    override fun getCachedIsSenior(): Boolean {
        val result = isSeniorCached
        fetchUserSettingsIfNotFetched()
        return result
    }

    /**
     * When nothing is loaded, fetches the current settings first so the copy keeps the other
     * fields. The result is read back from state, which holds the server's reply after
     * updateUserSettings succeeds; if the API throws, the exception propagates.
     */
    override suspend fun updateSeniorSetting(isSenior: Boolean): Boolean {
        (userSettingsState.value
            ?: userSettingApi.getUserSettings().toUserSettings())
            .copy(isSenior = isSenior)
            .apply {
                updateUserSettings(this)
            }
        return requireNotNull(userSettingsState.value).isSenior
    }

    /**
     * Changes memory only, not the server or storage, and does nothing while settings are
     * unloaded.
     */
    override fun updateLandeLorSettingLocally(enabled: Boolean) {
        userSettingsState.value = userSettingsState.value?.copy(walkingEnable = enabled)
    }

    override suspend fun updateLandeLorSetting(enabled: Boolean) {
        // Sends nothing when settings have not been loaded.
        userSettingsState.value?.copy(walkingEnable = enabled)?.apply {
            updateUserSettings(this)
        }
    }

    override suspend fun updateSecureCallSetting(enabled: Boolean) {
        userSettingsState.value?.copy(numberMaskEnable = enabled)?.apply {
            updateUserSettings(this)
        }
    }

    /**
     * Skips the fetch when settings are already loaded; otherwise any earlier job is cancelled
     * first.
     */
    override fun fetchUserSettingsIfNotFetched() {
        if (userSettingsState.value.isNotNull())
            return
        job?.cancel()
        job = appScope.launch {

            // A final failure is caught here and printed, leaving state null so a later call
            // fetches again.
            runCatching {

                // Waits for the first auth status past init so the API is not called too early.
                userDataStore.userAuthStatusStream.filter {
                    it.isPastInit()
                }.first()

                // Tries up to retryCount times, waiting retryDelay between failed attempts
                var currentTry = 0
                do {
                    try {
                        userSettingApi.getUserSettings().toUserSettings()
                            .apply {
                                cacheSettings(this)
                            }
                        // Leaves the launch block on success, ending the loop.
                        return@launch
                    } catch (e: Exception) {
                        currentTry += 1
                        if (retryCount > currentTry)
                            delay(retryDelay)
                        else throw e
                    }
                } while (true)

            }.onFailure(Throwable::printStackTrace)
        }
    }

    /**
     * The persisted senior flag is written only here.
     */
    private fun cacheSettings(settings: UserSettings) {
        userSettingsState.value = settings
        isSeniorCached = settings.isSenior
    }

    override fun userSettings(): Flow<UserSettings> =
        userSettingsState.filterNotNull()

    /**
     * Caches what the server returns, not the settings passed in.
     */
    override suspend fun updateUserSettings(settings: UserSettings) {
        userSettingApi.updateUserSettings(
            UserSettingsWrapperDto(
                settings = UserSettingsDto(
                    numberMaskEnable = settings.numberMaskEnable,
                    walkingEnable = settings.walkingEnable,
                    isSenior = settings.isSenior,
                )
            )
        ).apply {
            cacheSettings(this.toUserSettings())
        }
    }

    private class PersistedSeniorModeProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Boolean,
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            // Returns default when the key has no stored value; the boxed Boolean class is passed
            // as the stored type.
            return storage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    private class PersistedBadgeDismissedProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Boolean,
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return storage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, value)
        }
    }
}
