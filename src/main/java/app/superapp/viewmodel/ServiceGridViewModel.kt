/*
 * Keeps the service grid fresh while the app config allows expiration. On construction it starts a
 * ticker and then watches the config. Each time the expiration use case reports expiry, the grid
 * is refreshed and the ticker restarts with the same interval. The screen on and off calls only
 * record page visibility in the shared page-state repository.
 */
package app.superapp.viewmodel

import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import app.architecture.StatefulFlowViewModel
import superapp2.SuperAppState as SuperAppPageStateRepository
import superapp2.TimeTickerManager as TimerManager
import app.superapp.usecase.RefreshServiceGridUseCase
import app.superapp.usecase.SuperAppExpirationUseCase

internal class ServiceGridViewModel(
    private val appConfigDataStore: AppConfigRepository,
    private val superAppExpirationUseCase: SuperAppExpirationUseCase,
    private val superAppPageStateRepository: SuperAppPageStateRepository,
    private val refreshServiceGridUseCase: RefreshServiceGridUseCase,
    private val timerManager: TimerManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Read once at construction, so later config changes do not alter the interval. The fallback
     * is 60 × 15 × 1000 = 900000 ms.
     */
    val tickerTime = appConfigDataStore.getCurrentAppConfig()?.serviceGridExpiration?.time ?: 60 * 15 * 1000L

    init {
        startTimeTicker()
        observeOnServiceGrid()
    }

    private fun observeOnServiceGrid() {
        launch {
            appConfigDataStore
                .appConfigFlow()
                .filter { appConfig -> appConfig.serviceGridExpiration.enable }
                .distinctUntilChanged()
                .collectLatest {
                    superAppExpirationUseCase
                        .execute()
                        .collect { expired ->
                            if (expired) {
                                refreshServiceGridUseCase.execute()
                                // Restarting the ticker after each refresh begins a full new
                                // interval from the moment of the refresh.
                                timerManager.reset(this, tickerTime)
                            }
                        }
                }
        }
    }

    private fun startTimeTicker() {
        launch {
            timerManager.startTicker(this, tickerTime)
        }
    }

    fun superAppPageScreenOff() {
        // Marks the super-app page as not visible in the shared repository; superAppPageScreenOn
        // records true.
        superAppPageStateRepository.update(false)
    }

    fun superAppPageScreenOn() {
        superAppPageStateRepository.update(true)
    }
}
