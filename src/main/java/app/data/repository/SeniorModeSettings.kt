package app.data.repository

import kotlin.Unit

import taxi.tap30.passenger.domain.entity.UserSettings

import kotlinx.coroutines.flow.Flow

interface SeniorModeSettings {
    fun getCachedIsSenior(): Boolean

    fun observeSeniorWebViewOpen(): Flow<Boolean>

    fun setSeniorWebViewOpen(value: Boolean)

    fun dismissSeniorModeBadge()

    fun isSeniorModeBadgeDismissed(): Boolean

    fun userSettings(): Flow<UserSettings>

    fun fetchUserSettingsIfNotFetched()

    suspend fun updateUserSettings(settings: UserSettings)

    /**
     * Synchronous counterpart of updateLandeLorSetting; by its name it touches local state only.
     */
    fun updateLandeLorSettingLocally(enabled: Boolean)

    suspend fun updateLandeLorSetting(enabled: Boolean)

    suspend fun updateSecureCallSetting(enabled: Boolean)

    /**
     * Unlike the other suspending updates here, this one yields a Boolean instead of Unit.
     */
    suspend fun updateSeniorSetting(isSenior: Boolean): Boolean
}
