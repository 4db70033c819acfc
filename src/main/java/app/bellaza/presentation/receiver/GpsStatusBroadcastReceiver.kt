package app.bellaza.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.location.gps.isGpsEnabled

/**
 * Listens for location provider changes and reports whether GPS is now on. Other actions are
 * ignored.
 */
class GpsStatusBroadcastReceiver(
    private val onGpsStatusChanged: (Boolean) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            onGpsStatusChanged(isGpsEnabled(context))
        }
    }
}
