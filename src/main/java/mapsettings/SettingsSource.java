/*
 * Map settings store that exposes four settings, air pollution plan, app mode, traffic plan and
 * voice mode. Each setting is readable as a Flow that observers collect for changes. Each also has
 * a suspend update that takes the new value and completes with a result wrapped in u.
 */
package mapsettings;

import kotlin.Unit;
import h30.u;

import kotlin.coroutines.Continuation;

import appmode.SettingAppMode;
import createSessionBinder.VoiceMode;

import kotlinx.coroutines.flow.Flow;

public interface SettingsSource {
    Flow<Boolean> getAirPollutionPlanFlow();

    Flow<SettingAppMode> getSettingAppModeFlow();

    Flow<Boolean> getTrafficPlanFlow();

    Flow<VoiceMode> getVoiceModeFlow();

    Object updateAirPollutionPlan(boolean enabled, Continuation<? super u<Unit>> continuation);

    Object updateSettingAppMode(SettingAppMode settingAppMode, Continuation<? super u<Unit>> continuation);

    Object updateTrafficPlan(boolean enabled, Continuation<? super u<Unit>> continuation);

    Object updateVoiceMode(VoiceMode voiceMode, Continuation<? super u<Unit>> continuation);
}
