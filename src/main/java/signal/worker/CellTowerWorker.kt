/*
 * Collects cell tower readings in the background and hands each one to the update use case. Each
 * start() launches one coroutine on the IO dispatcher. That coroutine polls for GPS permission,
 * picks the fetch interval once, then collects the gated flow until it is cancelled.
 */
package signal.worker

import app.config.CalbevanGeoLocationDataConfig as GeoLocationConfig2
import app.core.coroutine.DispatcherProvider
import app.location.scan.CellTowersInfo
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import presentation.worker.SignalWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import location.usecase.IsGpsPermissionGrantedUseCase
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import signal.usecase.GatedLiveCellTowersInfoFlowUseCase
import signal.usecase.UpdateCellTowersInfoUseCase

// [RESPONSABILITÉ] Collecte les infos des tours cellulaires au rythme d'un intervalle donné.
// [IMPLÉMENTATION] Attendre la permission GPS, lire l'intervalle système ou à défaut celui de la config, puis collecter le flux.
open class CellTowerWorker(
    private val isGpsLocationPermissionGrantedUseCase: IsGpsPermissionGrantedUseCase,
    private val getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    private val getLiveCellTowersInfoFlowIfEligibleUseCase: GatedLiveCellTowersInfoFlowUseCase,
    private val updateCellTowersInfoUseCase: UpdateCellTowersInfoUseCase,
    private val calbevanGeoLocationDataConfig: GeoLocationConfig2,
    coroutineDispatcherProvider: DispatcherProvider
) : SignalWorker {

    /**
     * Handle of the running collection, or null when stopped. stop() cancels the collection
     * through it.
     */
    private var job: Job? = null
    private val scope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    /**
     * A stored interval takes priority. When the stored value is null the config value is used:
     * with nothing stored and a config value of 30000, the result is 30000.
     */
    fun currentIntervalMs(): Long {
        val stored = getSystemFetchingIntervalByMilliSecondFlowUseCase.execute().value as Long?
        return stored ?: configIntervalMs()
    }
    private fun isGpsPermissionGranted(): Boolean = isGpsLocationPermissionGrantedUseCase.execute()

    private suspend fun waitUntilPermissionGranted() {
        // Checks first and then waits WORKER_PERMISSION_CHECK_DELAY_MS between checks, so a
        // granted permission returns at once. The delay keeps this loop cancellable by stop().
        while (!isGpsPermissionGranted()) delay(WORKER_PERMISSION_CHECK_DELAY_MS.toDuration(DurationUnit.MILLISECONDS))
    }

    fun observeCellTowers(intervalMs: Long): Flow<CellTowersInfo> =
        getLiveCellTowersInfoFlowIfEligibleUseCase.execute(intervalMs)

    fun configIntervalMs(): Long = calbevanGeoLocationDataConfig.cellTowerDataConfig.intervalMs

    override fun start() {
        // Cancels any earlier job first, so a second start() restarts the collection instead of
        // running two.
        stop()
        job = scope.launch {
            waitUntilPermissionGranted()
            // Read once per start(), so later interval changes apply only on the next start().
            val intervalMs = currentIntervalMs()
            observeCellTowers(intervalMs).collect { updateCellTowersInfoUseCase.execute(it) }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }

}

/**
 * Also drives the permission polling in WifiWorker, which shares this package.
 */
const val WORKER_PERMISSION_CHECK_DELAY_MS = 2_000L
