/*
 * Holds three boolean screen states. Each can be observed as a StateFlow and is written through
 * its matching update method.
 */
package app.repository;

import kotlinx.coroutines.flow.StateFlow;

public interface ScreenStateStore {
    StateFlow<Boolean> getScreenAliveFlow();

    StateFlow<Boolean> getPipModeState();

    StateFlow<Boolean> getIsUserPassedSplashScreen();

    void updatePipMode(boolean isInPipMode);

    void updateScreenAliveState(boolean isAlive);

    void updateIsUserPassedSplashScreen(boolean isPassed);
}
