/*
 * Collects nearby cell tower and Wi-Fi access point data, either once through suspend functions or
 * repeatedly through flows. Cell data always comes through requestCellInfo, which either asks
 * telephony for a fresh update or reads the cached list. Wi-Fi data arrives through a broadcast
 * receiver for scan results, and the code starts scans to trigger it. Callbacks become a single
 * resumed value through suspendCancellableCoroutine, or a stream through callbackFlow with a
 * looping job. Every receiver this code registers is unregistered on result, on cancellation or
 * when the flow closes.
 */
package app.location11

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import app.core.coroutine.DispatcherProvider
import app.device.mapping.toCellTowerData
import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import ir.calbevan.platform.data.provider.util.cellTowerInfoListener
import ir.calbevan.platform.data.provider.util.wifiAccessPointsInfoReceiver
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidSignalProvider(
    private val coroutineDispatcherProvider: DispatcherProvider,
    context: Context
) : CellWifiProvider {
    private val appContext = context.applicationContext
    private val packageManager = appContext.packageManager
    private val telephonyManager = appContext.getSystemService(
        Context.TELEPHONY_SERVICE
    ) as TelephonyManager
    /**
     * A safe cast, so this may be null; every use below is null-tolerant.
     */
    private val wifiManager = appContext.getSystemService(
        Context.WIFI_SERVICE
    ) as? WifiManager

    override suspend fun getCurrentCellTowersInfo(): CellTowersInfo {
        // The isActive check stops a late callback from resuming a coroutine that is already
        // cancelled or resumed.
        return suspendCancellableCoroutine { cont ->
            requestCellInfo { cellInfos ->
                if (!cont.isActive) return@requestCellInfo
                cont.resume(CellTowersInfo(cellInfos.mapNotNull { it.toCellTowerData() }))
            }
        }
    }

    override suspend fun getCurrentWifiAccessPoints(): WifiAccessPointsInfo {
        return suspendCancellableCoroutine { cont ->
            lateinit var receiver: BroadcastReceiver
            // The callback unregisters the receiver it belongs to, so the variable must be
            // declared before it is assigned; the callback runs only when a scan-results broadcast
            // arrives.
            receiver = registerWifiAccessPointsReceiver { wifiInfos ->
                if (cont.isActive) cont.resume(wifiInfos)
                unregisterSafely(receiver)
            }

            // A failed startScan is swallowed, and the call then waits for whatever scan-results
            // broadcast comes next.
            if (hasWifiFeature()) {
                runCatching { wifiManager?.startScan() }
            } else {
                // Without Wi-Fi hardware no broadcast is awaited: the call resumes at once with an
                // empty result and drops the receiver.
                if (cont.isActive) cont.resume(WifiAccessPointsInfo(emptyList(), false, 0))
                unregisterSafely(receiver)
            }

            // The receiver may already be gone here; unregisterSafely absorbs the error from a
            // second unregister.
            cont.invokeOnCancellation {
                unregisterSafely(receiver)
            }
        }
    }

    /**
     * Permissions are not checked here; a SecurityException from either branch is caught by
     * runCatching.
     */
    @SuppressLint("MissingPermission")
    private fun requestCellInfo(onResult: (List<CellInfo>) -> Unit) {
        // Asynchronous update needs the radio access feature and API 29; otherwise fall back to the cached list
        if (hasTelephonyRadio() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A thrown request is reported as an empty list, so callers awaiting onResult still
            // get a value.
            runCatching {
                telephonyManager.requestCellInfoUpdate(
                    coroutineDispatcherProvider.ioDispatcher().asExecutor(),
                    cellTowerInfoListener(onResult)
                )
            }.onFailure { onResult(emptyList()) }
        } else {
            // A null list, or a failure reading it, is reported as an empty list, so a caller
            // awaiting onResult is still resumed.
            onResult(runCatching { telephonyManager.allCellInfo }.getOrNull() ?: emptyList())
        }
    }

    private fun registerWifiAccessPointsReceiver(onResult: (WifiAccessPointsInfo) -> Unit): BroadcastReceiver {
        val receiver = wifiAccessPointsInfoReceiver(wifiManager) { onResult(it) }

        // A failed registration is ignored and the receiver is still returned, which is why
        // unregistering must tolerate a receiver that was never registered.
        runCatching {
            val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a receiver must declare whether it is exported; scan results are
                // sent by the system, so it is exported.
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                appContext.registerReceiver(receiver, filter)
            }
        }

        return receiver
    }

    private fun unregisterSafely(receiver: BroadcastReceiver) {
        runCatching { appContext.unregisterReceiver(receiver) }
    }

    override fun getLiveCellTowersInfoFlow(intervalMillis:Long): Flow<CellTowersInfo> = callbackFlow {
        // Each pass requests cells and then waits; results may arrive during the delay. With an
        // interval of 5000, requests start about every 5 s.
        val job = launch {
            while (isActive) {
                requestCellInfo { cellInfos ->
                    trySend(CellTowersInfo(cellInfos.mapNotNull { it.toCellTowerData() }))
                }
                // A zero or negative interval makes delay return at once, so the loop spins.
                delay(intervalMillis.toDuration(DurationUnit.MILLISECONDS))
            }
        }

        awaitClose { job.cancel() }
    }

    override fun getLiveWifiAccessPointsInfoFlow(intervalMillis:Long): Flow<WifiAccessPointsInfo> = callbackFlow {
        // One receiver serves the whole flow, so any scan-results broadcast is emitted, including
        // results from scans this code did not start.
        val receiver = wifiAccessPointsInfoReceiver(wifiManager) { trySend(it) }

        runCatching {
            val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                appContext.registerReceiver(receiver, filter)
            }
        }

        val job = launch {
            while (isActive) {
                // Without Wi-Fi the loop keeps running and the receiver stays registered, but no
                // scans are started here.
                if (hasWifiFeature()) {
                    runCatching { wifiManager?.startScan() }
                }
                delay(intervalMillis.toDuration(DurationUnit.MILLISECONDS))
            }
        }

        // The job is cancelled before unregistering, so no scan is started after the receiver is
        // gone.
        awaitClose {
            job.cancel()
            unregisterSafely(receiver)
        }
    }

    private fun hasTelephonyRadio(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_RADIO_ACCESS)

    private fun hasWifiFeature(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
}
