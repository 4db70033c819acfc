/*
 * Periodically requests Wi-Fi scans and forwards the resulting access-point lists to a location
 * data source while the component is started. onStart reads the app config once and stops the
 * component if scanning is disabled; otherwise it registers a scan-results receiver, starts a
 * collector, waits for location permission, then loops between startScan and a delay. The receiver
 * writes each result set into a shared state flow, and the collector passes the latest non-null
 * value to the repository. onStop unregisters the receiver and cancels both jobs.
 */
package taxi.tap30.passenger.service.microservices.geolocation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.cell.suspendUntilLocationPermissionGranted
import app.cell.toWifiAccessPointData
import app.location12.LocationChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.base.LifecycleComponent
import taxi.tap30.passenger.domain.entity.geolocation.RetrieveWifiAccessPointsConfig
import app.location14.LocationDataSource
import app.cell.model.WifiAccessPointsInfo

class WifiAccessPointTrackerMicroService(
    private val context: Context,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val gpsChecker: LocationChecker,
    private val userGeoLocationRepository: LocationDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider) {

    private val wifiManager = context.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as? WifiManager

    private val packageManager = context.packageManager

    private var scanJob: Job? = null
    private var observeJob: Job? = null
    /**
     * Becomes true only after a successful registration, and guards unregisterScanReceiver against
     * unregistering a receiver that is not registered.
     */
    private var receiverRegistered = false

    /**
     * Starts as null so the collector waits for the first scan. A StateFlow skips a value equal to
     * the current one, so an unchanged scan is not sent again.
     */
    private val wifiInfoState = MutableStateFlow<WifiAccessPointsInfo?>(null)

    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) return

            // Broadcasts that arrive without location permission are dropped, and the previous
            // state is kept.
            if (!gpsChecker.hasLocationPermission()) return

            val wifiManager = wifiManager ?: return
            val scanResults = wifiManager.scanResults ?: return

            try {
                wifiInfoState.value = WifiAccessPointsInfo(
                    wifiAccessPointsData = scanResults.map { it.toWifiAccessPointData() },
                    isWifiEnabled = wifiManager.isWifiEnabled,
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun observeWifiNetworksInfoUpdates() {
        // Cancelling the earlier collector stops two collectors from both forwarding each update
        // when onStart runs again.
        observeJob?.cancel()
        observeJob = launch {
            wifiInfoState.filterNotNull().collect { wifiInfo ->
                userGeoLocationRepository.updateWifiAccessPointsInfo(wifiInfo)
            }
        }
    }

    fun registerScanReceiver() {
        try {
            // On API 33 and above the registration must state whether the receiver is exported.
            // Older versions use the overload without that flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    wifiScanReceiver,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                @Suppress("DEPRECATION")
                context.registerReceiver(
                    wifiScanReceiver,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
                )
            }
            receiverRegistered = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only a registered receiver is unregistered (none is after the config disabled scanning).
     */
    fun unregisterScanReceiver() {
        if (!receiverRegistered) return
        receiverRegistered = false
        try {
            context.unregisterReceiver(wifiScanReceiver)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun create() {
        super.create()
        // Starts the component right after base creation, so scanning begins as soon as it is
        // created.
        start()
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        scanJob?.cancel()
        scanJob = launch {
            // Only the first config emission is used, and a null config or a missing field falls
            // back to the default. Later config changes take effect only when onStart runs again.
            val wifiNetworksConfigInfo = getAppConfigUseCase.execute()
                .map { it?.geoLocation?.retrieveWifiAccessPointsConfig }
                .firstOrNull() ?: RetrieveWifiAccessPointsConfig.default

            if (!wifiNetworksConfigInfo.enable) {
                stop()
                return@launch
            }

            registerScanReceiver()
            observeWifiNetworksInfoUpdates()

            // Skips the permission wait if the job was cancelled during setup.
            if (!isActive) return@launch

            suspendUntilLocationPermissionGranted(context)

            // Exits only by cancellation, which delay raises as an exception. With intervalMs of
            // 30000, scans are requested about every 30 seconds, plus any time spent waiting for
            // permission.
            while (true) {
                val wifiFeatureEnabled = packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
                if (wifiFeatureEnabled) {
                    try {
                        // Results arrive asynchronously through wifiScanReceiver, not from this
                        // call. A null WifiManager skips the request.
                        wifiManager?.startScan()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                delay(wifiNetworksConfigInfo.intervalMs)

                if (!isActive) return@launch
                suspendUntilLocationPermissionGranted(context)
            }
        }
    }

    override fun onStop() {
        unregisterScanReceiver()
        scanJob?.cancel()
        observeJob?.cancel()
    }
}
