/*
 * Declares the settings store: theme, app and voice modes and settings plans each have an update
 * method and a read method returning i, and only updateSystemAppMode takes no continuation.
 */
package app.settings2;

import a50.i;

import l30.l0_2;
import l30.u;

import app.settings.mode.AppMode;
import app.settings.mode.AppThemeMode;
import app.settings.mode.VoiceMode;

import r30.f;

import app.settings.plans.SettingsPlans;

public interface AppSettingsRepository {

    void updateSystemAppMode(AppThemeMode appMode);

    i<AppThemeMode> getSystemAppModeFlow();

    i<AppMode> getAppModeSettingFlow();

    Object updateSettingAppMode(
            AppMode appMode,
            f<? super u<l0_2>> continuation
    );

    Object updateVoiceMode(
            VoiceMode voiceMode,
            f<? super u<l0_2>> continuation
    );

    i<VoiceMode> getVoiceModeFlow();

    //<editor-fold desc="Settings plans">

    Object updateSettingsPlans(
            SettingsPlans settingsPlans,
            f<? super u<l0_2>> continuation
    );

    /**
     * The two plan values are read separately as Booleans but written together through one
     * SettingsPlans object.
     */
    i<Boolean> getTrafficPlanFlow();

    i<Boolean> getAirPollutionPlanFlow();

    //</editor-fold>
}
