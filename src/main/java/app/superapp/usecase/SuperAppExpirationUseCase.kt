/*
 * Emits true only while the app is in the foreground, the super app page is shown and the ticker
 * flow reports true, by combining the three flows.
 */
package app.superapp.usecase

import app.visibility.AppStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import superapp2.SuperAppState
import superapp2.TimeTickerManager

internal class SuperAppExpirationUseCase(
    private val timerManager: TimeTickerManager,
    private val appStateRepository: AppStateRepository,
    private val superAppPageState: SuperAppState,
) {
    fun execute(): Flow<Boolean> {
        // combine emits nothing until all three flows have emitted once, and distinctUntilChanged
        // drops repeated values, so collectors see only changes.
        return combine(
            appStateRepository.state,
            superAppPageState.superAppFlow,
            timerManager.tickerFlow,
        ) { isAppForeground, isSuperAppPage, isTimerRunning ->
            isAppForeground == AppStateRepository.VisibilityState.FOREGROUND &&
                    isSuperAppPage &&
                    isTimerRunning
        }.distinctUntilChanged()
    }
}
