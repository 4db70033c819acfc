/*
 * Routes lifecycle events of the hosting lifecycle owner to the application, location and
 * notification containers and to the two callbacks. Location runs from start to stop and
 * notifications may start only between resume and pause. Destroy runs the callback, tears down
 * location, then clears the deep link. Every container call is skipped when that container is
 * null.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.container.rememberApplicationContainer
import app.lifecycle.LifecycleOwnerHandler
import app.location10.rememberLocationContainer
import app.notifications.LocalNotificationContainer

@Composable
fun HandleAppLifecycleBehaviour(
    onApplicationCreate: () -> Unit,
    onApplicationDestroy: () -> Unit,
) {
    val application = rememberApplicationContainer()
    val location = rememberLocationContainer()
    val notification = LocalNotificationContainer.current
    LifecycleOwnerHandler { event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> onApplicationCreate()
            Lifecycle.Event.ON_START -> {
                location?.start()
            }

            // Permission and GPS status are read again on every resume, not just the first.
            Lifecycle.Event.ON_RESUME -> {
                location?.onPermissionStatusReceived()
                location?.onGpsStatusReceived()
                notification?.updateCanStartNotification(true)
            }

            Lifecycle.Event.ON_PAUSE -> {
                notification?.updateCanStartNotification(false)
            }

            Lifecycle.Event.ON_STOP -> {
                location?.stop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onApplicationDestroy()
                location?.destroy()
                // Passing null reports no deep link to the application container after the destroy
                // callback and location teardown.
                application?.onNewDeepLinkReceived(null)
            }

            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
