/*
 * Declares the settings store: theme, app and voice modes and settings plans each have an update
 * method and a read method returning i, and only updateSystemAppMode takes no continuation.
 */
package app.settings2;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import l30.u;

import appmode.AppMode;
import app.settings.mode.AppThemeMode;
import app.settings.mode.VoiceMode;

import kotlin.coroutines.Continuation;

import app.settings.plans.SettingsPlans;

public interface AppSettingsRepository {

    void updateSystemAppMode(AppThemeMode appMode);

    Flow<AppThemeMode> getSystemAppModeFlow();

    Flow<AppMode> getAppModeSettingFlow();

    Object updateSettingAppMode(
            AppMode appMode,
            Continuation<? super u<Unit>> continuation
    );

    Object updateVoiceMode(
            VoiceMode voiceMode,
            Continuation<? super u<Unit>> continuation
    );

    Flow<VoiceMode> getVoiceModeFlow();

    //<editor-fold desc="Settings plans">

    Object updateSettingsPlans(
            SettingsPlans settingsPlans,
            Continuation<? super u<Unit>> continuation
    );

    /**
     * The two plan values are read separately as Booleans but written together through one
     * SettingsPlans object.
     */
    Flow<Boolean> getTrafficPlanFlow();

    Flow<Boolean> getAirPollutionPlanFlow();

    //</editor-fold>
}
