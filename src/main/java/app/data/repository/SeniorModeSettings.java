/*
 * Settings contract that mixes synchronous reads of cached state, flows for the senior web view
 * flag and the user settings, and suspending updates. Each method taking a Continuation suspends,
 * and all of them resume with Unit except updateSeniorSetting.
 */
package app.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.UserSettings;

import kotlinx.coroutines.flow.Flow;

public interface SeniorModeSettings {
    boolean getCachedIsSenior();

    Flow<Boolean> observeSeniorWebViewOpen();

    void setSeniorWebViewOpen(boolean isOpen);

    void dismissSeniorModeBadge();

    boolean isSeniorModeBadgeDismissed();

    Flow<UserSettings> userSettings();

    void fetchUserSettingsIfNotFetched();

    Object updateUserSettings(UserSettings settings, Continuation<? super Unit> continuation);

    /**
     * Synchronous counterpart of updateLandeLorSetting; by its name it touches local state only.
     */
    void updateLandeLorSettingLocally(boolean enabled);

    Object updateLandeLorSetting(boolean enabled, Continuation<? super Unit> continuation);

    Object updateSecureCallSetting(boolean enabled, Continuation<? super Unit> continuation);

    /**
     * Resumes with a Boolean, the only settings update here whose result carries a value.
     */
    Object updateSeniorSetting(boolean enabled, Continuation<? super Boolean> continuation);
}
