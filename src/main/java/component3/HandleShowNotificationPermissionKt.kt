/*
 * Requests notification permission from the composition's notification container when
 * showPermission is true.
 */
package component3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.notifications.LocalNotificationContainer

@Composable
fun HandleShowNotificationPermission(showPermission: Boolean) {
    val notificationContainer = LocalNotificationContainer.current
    // Reruns only when the flag changes.
    LaunchedEffect(showPermission) {
        if (showPermission) notificationContainer?.requestPermission()
    }
}
