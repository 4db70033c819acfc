package app.push

import app.state3.BooleanAction
import taxi.tap30.passenger.feature.splash.usecase.FetchInitAndAppConfigUseCase

/**
 * The splash's init request. When the start came through the no-splash path (RideSyncCondition:
 * the super-app init data is already there and no ride blocks it), init and app config are
 * refreshed in the background and the splash goes on at once; otherwise the splash waits for them.
 */
class SplashInitUseCase(
    private val fetchInitAndAppConfigUseCase: FetchInitAndAppConfigUseCase,
    private val isComingFromNoSplashUseCase: BooleanAction,
) {

    suspend fun execute() {
        if (isComingFromNoSplashUseCase.execute()) {
            fetchInitAndAppConfigUseCase.executeAsync()
        } else {
            fetchInitAndAppConfigUseCase.execute()
        }
    }
}
