/*
 * Holds the walking preference in two observable states, a temporal one and a permanent one, along
 * with a stored count of how many times onboarding was shown. On construction the permanent state
 * is seeded from persistent storage. A background coroutine then collects user settings and writes
 * each walkingEnable into both states, persisting the permanent one as well. Stored values are
 * read and written through two property delegates keyed into PersistentStorage. Sending a setting
 * to the API does not touch either state directly.
 */
package walking.repository

import app.data.repository.SeniorModeSettings
import app.settings.UserSettingsApi
import app.util.orZero
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import passenger.feature.walking.data.models.WalkingSettingsDto
import passenger.feature.walking.data.models.WalkingSettingsWrapperDto
import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.UserSettings

class WalkingRepository(
    val api: UserSettingsApi,
    persistentStorage: PersistentStorage,
    private val userSettingsRepository: SeniorModeSettings
) {

    /**
     * Both states start as null, so the filterNotNull flows emit nothing until a real value is
     * set.
     */
    private val temporalWalkingStatusState = MutableStateFlow<Boolean?>(null)
    private val permanentWalkingStatusState = MutableStateFlow<Boolean?>(null)

    private var _permanentWalkingStatusStorage by PermanentWalkingStatusDelegate(
        persistentStorage, KEY_PERMANENT_WALKING_STATUS
    )
    private var _onBoardingShowCount by OnboardingShowCountDelegate(
        persistentStorage, KEY_ON_BOARDING_SHOW_COUNT
    )

    /**
     * Only onBoardingShowCount flips this flag, and it lives only as long as this instance.
     */
    private var firstOnBoardingCheck = true

    init {
        permanentWalkingStatusState.value = getPermanentWalkingStatusStored()
        // The stored value is assigned synchronously before this launch, so the seed is in place
        // before any synced value can overwrite it.
        CoroutineScope(Dispatchers.IO).launch {
            syncUserSettings()
        }
    }

    private suspend fun syncUserSettings() {
        // Every emission sets both states to the same server value, replacing any earlier change
        // made through updateTemporalStatus.
        userSettingsRepository.userSettings().collect { settings: UserSettings ->
            updatePermanentWalkingStatus(settings.walkingEnable)
            temporalWalkingStatusState.value = settings.walkingEnable
        }
    }

    internal fun getOnBoardingShowCountStored(): Int? {
        return _onBoardingShowCount
    }

    internal fun getPermanentWalkingStatusStored(): Boolean? {
        return _permanentWalkingStatusStorage
    }


    fun setOnBoardingShowCountStored(value: Int?) {
        _onBoardingShowCount = value
    }

    fun setPermanentWalkingStatusStored(value: Boolean?) {
        _permanentWalkingStatusStorage = value
    }


    // Only the first read returns the stored count; later reads return Int.MAX_VALUE.
    val onBoardingShowCount: Int
        get() = if (firstOnBoardingCheck) {
            firstOnBoardingCheck = false
            // A missing count reads as 0 through orZero. For example, stored 2 gives 2 on the
            // first read and Int.MAX_VALUE on every later read.
            getOnBoardingShowCountStored().orZero()
        } else Int.MAX_VALUE

    val permanentWalkingStatus: Flow<Boolean>
        get() = permanentWalkingStatusState.filterNotNull()

    val temporalWalkingStatus: Flow<Boolean>
        get() = temporalWalkingStatusState.filterNotNull()

    fun getTemporalWalkingStatusValue(default: Boolean = false): Boolean {
        // Returns default until the first non-null value arrives from sync or
        // updateTemporalStatus.
        return temporalWalkingStatusState.value ?: default
    }

    /**
     * Only sends the wrapped request, and neither state changes here.
     */
    suspend fun updateLandeLorSetting(walkingEnable: Boolean, description: String?) {
        val requestBody = WalkingSettingsWrapperDto(
            WalkingSettingsDto(walkingEnable, description)
        )
        api.updateUserSettings(requestBody)
    }

    fun updateTemporalStatus(status: Boolean) {
        temporalWalkingStatusState.value = status
    }

    fun updatePermanentWalkingStatus(status: Boolean?) {
        // Null is written to storage and to the state alike, and filterNotNull skips it for
        // collectors.
        setPermanentWalkingStatusStored(status)
        permanentWalkingStatusState.value = status
    }

    fun onBoardingShown() {
        // With nothing stored the sum is 0 + 1, so 1 is saved.
        setOnBoardingShowCountStored(getOnBoardingShowCountStored().orZero() + 1)
    }

    /**
     * Uses the boxed Java Boolean type so that null can be passed to and returned from storage.
     */
    private class PermanentWalkingStatusDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Boolean? = null
    ) : ReadWriteProperty<Any?, Boolean?> {
        override fun getValue(
            thisRef: Any?, property: KProperty<*>
        ): Boolean? =
            persistentStorage.getData(key, Boolean::class.javaObjectType, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
            persistentStorage.setData(
                key,
                Boolean::class.javaObjectType,
                value
            )
        }
    }

    /**
     * Mirrors the Boolean delegate but uses the boxed Java Integer type.
     */
    private class OnboardingShowCountDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Int? = null
    ) : ReadWriteProperty<Any?, Int?> {
        override fun getValue(
            thisRef: Any?, property: KProperty<*>
        ): Int? = persistentStorage.getData(key, Int::class.javaObjectType, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
            persistentStorage.setData(
                key,
                Int::class.javaObjectType,
                value
            )
        }
    }


    companion object {
        /**
         * These keys address the stored values, so renaming one makes earlier saved data
         * unreachable.
         */
        private const val KEY_PERMANENT_WALKING_STATUS = "permanent_walking_status"
        private const val KEY_ON_BOARDING_SHOW_COUNT = "onboarding_show_count"
    }
}
