/*
 * App settings exposed as observable flows with suspend updates: app mode, voice mode, and the
 * traffic and air pollution plans.
 */
package app.settings4;

import app.lang.Result2;
import app.lang.Unit;

import coroutines.Continuation;

import appmode.AppMode;
import appmode.SettingAppMode;
import app.appmode.VoiceMode;

import app.settings3.SettingsPlans;

import app.flow.Flow;

public interface AppSettingsRepository {

    Flow<SettingAppMode> getAppModeSettingFlow();

    Object updateSettingAppMode(SettingAppMode settingAppMode, Continuation<? super Result2<Unit>> continuation);

    Flow<AppMode> getSystemAppModeFlow();

    /**
     * Unlike the other updates, this one is synchronous and returns no Result2.
     */
    void updateSystemAppMode(AppMode appMode);


    Flow<VoiceMode> getVoiceModeFlow();

    Object updateVoiceMode(VoiceMode voiceMode, Continuation<? super Result2<Unit>> continuation);

    /**
     * Both plan flags are updated together through updateSettingsPlans.
     */
    Flow<Boolean> getTrafficPlanFlow();

    Flow<Boolean> getAirPollutionPlanFlow();

    Object updateSettingsPlans(SettingsPlans settingsPlans, Continuation<? super Result2<Unit>> continuation);
}
