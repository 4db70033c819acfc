/*
 * Holds the VPN flag, splash destination and load state as one value for previewing splash
 * content.
 */
package splash2

import app.splash.Destination
import app.splash.SplashViewModel
import app.resource.Resource

data class SplashScreenContentPreviewData(
    val isVpnConnected: Boolean,
    val splashDestination: Destination?,
    val splashState: Resource<SplashViewModel.SplashState>
)
