/*
 * Wraps platform radio callbacks into lambdas. One factory forwards each cell tower list delivered
 * to a TelephonyManager cell info callback. The other turns every broadcast it receives into a
 * WifiAccessPointsInfo built from the WifiManager's current scan results. Neither function
 * registers anything itself.
 */
package ir.calbevan.platform.data.provider.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import app.device.mapping.toWifiAccessPointData
import app.location.scan.WifiAccessPointsInfo

@RequiresApi(Build.VERSION_CODES.Q)
fun cellTowerInfoListener(onCellTowerReceived: (List<CellInfo>) -> Unit) =
    object : TelephonyManager.CellInfoCallback() {
        override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
            onCellTowerReceived(cellInfo)
        }
    }

@SuppressLint("MissingPermission")
fun wifiAccessPointsInfoReceiver(
    wifiManager: WifiManager?,
    onWifiAccessPointsInfoReceived: (WifiAccessPointsInfo) -> Unit
) = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any exception from reading the scan results, mapping them or running the callback is
        // swallowed, so that broadcast produces no report.
        runCatching {
            // A null manager or a null result list skips the callback entirely, while an empty
            // list still reports.
            wifiManager?.scanResults?.let { scanResults ->
                val wifiAccessPoints = scanResults.map { scanResult ->
                    scanResult.toWifiAccessPointData()
                }
                val isWifiEnabled = wifiManager.isWifiEnabled
                onWifiAccessPointsInfoReceived(
                    WifiAccessPointsInfo(wifiAccessPoints, isWifiEnabled, 0)
                )
            }
        }
    }
}
