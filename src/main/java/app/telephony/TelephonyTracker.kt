/*
 * Polls the device's cell tower information while this component is started and passes it to the
 * location data source. Starting cancels any earlier loop, reads the retrieve-cell-towers config
 * and stops the component if that config is disabled. Otherwise the loop waits for location
 * permission, reads cell info, sleeps for the configured interval and repeats. Each result is
 * converted to tower data and published through cellInfoListUpdated. Stopping cancels the loop.
 */
package app.telephony

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import app.base.LifecycleComponent
import app.cell.model.CellTowersInfo
import app.cell.suspendUntilLocationPermissionGranted
import app.cell.toCellTowerData
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.location14.LocationDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.geolocation.RetrieveCellTowersConfig

class TelephonyTracker(
    private val context: Context,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userGeoLocationRepository: LocationDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    private val telephonyManager = context
        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val packageManager = context.packageManager
    private var pollJob: Job? = null

    /**
     * Runs in a new coroutine, apart from the poll loop. Entries whose toCellTowerData gives null
     * are dropped, so an empty or fully unconvertible list still publishes an empty
     * CellTowersInfo.
     */
    private fun cellInfoListUpdated(cellInfos: List<CellInfo>) {
        launch {
            val cellTowerData = cellInfos.mapNotNull { it.toCellTowerData() }
            userGeoLocationRepository.updateCellTowersInfo(CellTowersInfo(cellTowerData))
        }
    }

    override fun create() {
        super.create()
        start()
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        // Cancelling first means repeated starts never leave two loops polling.
        pollJob?.cancel()
        pollJob = launch {
            // Only the first config emission is used. A null config, a missing geoLocation, or a
            // flow that ends without emitting all fall back to RetrieveCellTowersConfig.default.
            val cellTowersInfoConfig =
                getAppConfigUseCase.execute().map { config -> config?.geoLocation?.retrieveCellTowersConfig }.firstOrNull()
                    ?: RetrieveCellTowersConfig.default
            if (!cellTowersInfoConfig.enable) {
                stop()
                return@launch
            }
            if (!isActive) return@launch
            // Blocks the first poll until permission is granted.
            suspendUntilLocationPermissionGranted(context)
            while (true) {
                // On Q and above with radio access, a fresh scan is requested and delivered later
                // on the io executor. Otherwise the cached allCellInfo is read at once, and a null
                // result is skipped.
                if (packageManager.hasSystemFeature(
                        PackageManager.FEATURE_TELEPHONY_RADIO_ACCESS
                    ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ) {
                    // Exceptions are swallowed so one failed read does not end the loop.
                    try {
                        telephonyManager.requestCellInfoUpdate(
                            coroutineDispatcherProvider.ioDispatcher().asExecutor(), object : TelephonyManager.CellInfoCallback() {
                                override fun onCellInfo(cellInfo: List<CellInfo>) =
                                    cellInfoListUpdated(cellInfo)
                            })
                    } catch (_: Exception) {
                        // Ignore any error
                    }
                } else {
                    try {
                        telephonyManager.allCellInfo?.let { cellInfos ->
                            cellInfoListUpdated(cellInfos)
                        }
                    } catch (_: Exception) {
                        // Ignore any error
                    }
                }

                // The callback path does not wait for its result, so with an intervalMs of 30000 a
                // request goes out about every 30 seconds.
                delay(cellTowersInfoConfig.intervalMs)
                if (!isActive) return@launch
                // Permission is checked again before every later poll.
                suspendUntilLocationPermissionGranted(context)
            }
        }
    }

    override fun onStop() {
        pollJob?.cancel()
    }
}
