/*
 * Reacts to the screen's lifecycle events: on resume it asks the screen to check the deep link
 * origin and hands it a logging callback, while every other event is ignored.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import logging.InfoLogger

private class LifecycleResumeObserver(
    private val screen: RideRequestScreen,
    private val infoLogger: Lazy<InfoLogger>,
    private val context: Context,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A new DeeplinkInfoLogger is built on each resume, sharing the same lazy logger and
            // context.
            Lifecycle.Event.ON_RESUME -> screen.checkDeepLinkOrigin(
                DeeplinkInfoLogger(infoLogger, context),
            )

            else -> Unit
        }
    }
}
