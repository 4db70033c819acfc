/*
 * Wraps the `AutoUpdater` so the auto-update flag can be observed as a flow and queried again on
 * demand. A replayed trigger flow is seeded in `init`, and `refreshState` emits into it. Each
 * trigger starts a new callback query through `flatMapLatest`, which cancels the query that came
 * before it.
 */
package app.inappupdate

import android.content.Context
import appinfo.AppInfoProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest

class BazaarAutoUpdateUseCase(
	private val context: Context,
	private val bazaarUpdaterWrapper: AutoUpdater,
	private val getXAgent: AppInfoProvider,
) {

	/**
	 * Replay of 1 lets a collector that subscribes later still receive the latest trigger and
	 * query immediately.
	 */
	private val updateStateFlow = MutableSharedFlow<Unit>(replay = 1)

	init {
		updateStateFlow.tryEmit(Unit)
	}

	fun enableAutoUpdate() {
		bazaarUpdaterWrapper.enableAutoUpdate(context)
	}

	fun refreshState() {
		updateStateFlow.tryEmit(Unit)
	}

	fun observeAutoUpdateState(): Flow<Boolean> {
		return updateStateFlow.flatMapLatest {
			callbackFlow {
				bazaarUpdaterWrapper.getLastAutoUpdateState(context) { state ->
					when (state) {
						is AutoUpdateState.EnabledState -> trySend(state.enabled)
						is AutoUpdateState.ErrorState -> trySend(false)
					}
				}

				// Keeps the inner flow open so the callback can still send when it arrives later.
				// It closes only when the next trigger or the collector cancels it.
				awaitClose()
			}
		}
	}

	fun getLastAutoUpdateState(callback: (AutoUpdateState) -> Unit) {
		bazaarUpdaterWrapper.getLastAutoUpdateState(context, callback)
	}

	/**
	 * True only when the market is "cafe".
	 */
	fun shouldShowBazaarAutoUpdate(): Boolean {
		val applicationAccessType = getXAgent.execute().market

		return applicationAccessType == "cafe"
	}
}
