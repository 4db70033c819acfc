/*
 * Logs a localized deeplink-destination message through an info logger when invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.Context
import logging.InfoLogger
import resources.R

internal class DeeplinkInfoLogger(
    private val infoLogger: Lazy<InfoLogger>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Lazy.value resolves the logger only on the first call.
        infoLogger.value.info(
            context.getString(R.string.deeplink_destination_selected),
        )
    }
}
