/*
 * Hands the application container's last deep link, if any, to the callback, then registers that
 * callback for deep links received later.
 */
package app.component

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import map.state.CalbevanDeepLink

@Composable
fun HandleCalbevanDeepLink(onNewDeepLinkReceive: (CalbevanDeepLink) -> Unit) {
    val application = rememberApplicationContainer()

    LaunchOnce {
        application?.lastDeepLink?.let(onNewDeepLinkReceive)
        application?.addOnDeepLinkReceived { onNewDeepLinkReceive(it) }
    }
}
