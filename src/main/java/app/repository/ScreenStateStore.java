package app.repository;

import w40.y0_2;

/**
 * Update methods are synchronous and return nothing; state is read back here only through the y0_2
 * getters.
 */
public interface ScreenStateStore {
    y0_2<Boolean> getScreenAliveFlow();

    y0_2<Boolean> getPipModeState();

    y0_2<Boolean> getIsUserPassedSplashScreen();

    void updatePipMode(boolean isInPipMode);

    void updateScreenAliveState(boolean isAlive);

    void updateIsUserPassedSplashScreen(boolean isPassed);
}
