/*
 * Starts the navigation notification when route tracking is active and no notification is showing
 * yet. One shared check runs both when the routing state changes and on each ON_RESUME event
 * passed to the LifecycleOwnerHandler callback.
 */
package component3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleOwnerHandler
import app.notifications.LocalNotificationContainer
import navigation.guidance.TrackingState

@Composable
fun HandleStartNavigationNotification(routingState: TrackingState) {
    val notificationContainer = LocalNotificationContainer.current

    // A null container makes the comparison with false fail, so nothing starts. A non-null result
    // also smart-casts the container for the call below.
    val startNavigationNotificationIfNeeded: (TrackingState) -> Unit = { lastRoutingState ->
        if (lastRoutingState == TrackingState.Active &&
            notificationContainer?.isNotificationActive() == false
        ) {
            notificationContainer.startNavigationNotification()
        }
    }

    LaunchedEffect(routingState) {
        startNavigationNotificationIfNeeded(routingState)
    }

    // Re-check when the app comes back to the foreground
    LifecycleOwnerHandler { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startNavigationNotificationIfNeeded(routingState)
            }

            // The other lifecycle events need no action.
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
