/*
 * Exposes the navigation replayer setting as an observable StateFlow, with setters that switch the
 * replayer mode on or off and change its speed.
 */
package app.navigationreplayer;

import navigation.replayer.NavigationReplayerSetting;

import kotlinx.coroutines.flow.StateFlow;

public interface NavigationReplayerControls {
    StateFlow<NavigationReplayerSetting> getNavigationReplayerSettingFlow();

    void updateNavigationReplayerMode(boolean enabled);

    void updateNavigationReplayerSpeed(float speed);
}
