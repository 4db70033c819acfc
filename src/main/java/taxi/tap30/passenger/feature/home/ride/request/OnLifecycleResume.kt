/*
 * Lifecycle observer callback that, on each ON_RESUME event, asks the screen to handle a deep-link
 * origin and passes a block that shows an info message with the destination-selected string.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import notifier.InfoNotifier
import resources.StringIds

private class OnLifecycleResume(
    private val screen: RideRequestScreen,
    private val notifier: InfoNotifier,
    private val view: ComposeView
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                screen.handleDeepLinkOrigin {
                    notifier.info(view.context.getString(StringIds.deeplink_destination_selected))
                }
            }
            else -> {

            }
        }
    }
}
