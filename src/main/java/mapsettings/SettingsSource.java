package mapsettings;

import h30.l0_2;
import h30.u;

import coroutines.f;

import createSessionBinder.SettingAppMode;
import createSessionBinder.VoiceMode;

import w40.i;

/**
 * Four settings, each read through a getter and changed through a matching update; adding one
 * means adding both.
 */
public interface SettingsSource {
    i<Boolean> getAirPollutionPlanFlow();

    i<SettingAppMode> getSettingAppModeFlow();

    i<Boolean> getTrafficPlanFlow();

    i<VoiceMode> getVoiceModeFlow();

    Object updateAirPollutionPlan(boolean enabled, f<? super u<l0_2>> continuation);

    Object updateSettingAppMode(SettingAppMode settingAppMode, f<? super u<l0_2>> continuation);

    Object updateTrafficPlan(boolean enabled, f<? super u<l0_2>> continuation);

    Object updateVoiceMode(VoiceMode voiceMode, f<? super u<l0_2>> continuation);
}
