/*
 * Starts and stops SendUserLocationService through the ChannelConfig contract, handing it the
 * location-sending frequency from the cached app config's safety section.
 */
package app.safety

import android.content.Context
import android.content.Intent
import app.config4.ChannelConfig
import app.extensions.isServiceRunning
import app.state4.AppConfigRepository
import taxi.tap30.passenger.ui.safetyv2.SendUserLocationService

class SendUserLocationController(
    private val appRepository: AppConfigRepository,
    private val context: Context
) : ChannelConfig {

    /**
     * One Intent is shared by start and stop, so stop targets the same service component that
     * start launched.
     */
    val intent = Intent(context, SendUserLocationService::class.java)

    override fun startIfNotRunning() {

        // Start is skipped if the service already runs, if there is no cached config or safety
        // config, or if safety is disabled.
        if (context.isServiceRunning(SendUserLocationService::class.java))
            return

        val appConfig = appRepository.getCachedAppConfig()
        val safetyConfig = appConfig?.safetyConfig ?: return
        if (!safetyConfig.enable) {
            return
        }

        intent.putExtra("frequency", safetyConfig.locationSendingFrequency)
        context.startService(intent)
    }

    override fun stop() {
        context.stopService(intent)
    }
}
