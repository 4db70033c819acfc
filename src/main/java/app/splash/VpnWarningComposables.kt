package app.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Groups composable content used by the VPN warning.
 */
object VpnWarningComposables {

    /**
     * Row content of the VPN warning's swipe-to-dismiss; it draws nothing.
     */
    val vpnWarningLambda: @Composable RowScope.() -> Unit @Composable get() = {
    }
}
