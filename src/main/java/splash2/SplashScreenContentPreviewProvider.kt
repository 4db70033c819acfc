/*
 * Supplies fixed SplashScreenContentPreviewData inputs so that Compose previews can render
 * SplashScreenContent in several states.
 */
package splash2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.resource.Loading
import app.resource.Success
import app.splash.SplashViewModel

/**
 * Preview inputs for SplashScreenContent: loading with and without the VPN notice, and the
 * generic error state.
 */
class SplashScreenContentPreviewProvider : PreviewParameterProvider<SplashScreenContentPreviewData> {
    /**
     * Built once, the sequence yields its three cases in this order. splashDestination is null in
     * all three, so only the VPN flag and the splash state change between them.
     */
    override val values: Sequence<SplashScreenContentPreviewData> = sequenceOf(
        SplashScreenContentPreviewData(isVpnConnected = false, splashDestination = null, splashState = Loading),
        SplashScreenContentPreviewData(isVpnConnected = true, splashDestination = null, splashState = Loading),
        SplashScreenContentPreviewData(
            isVpnConnected = false,
            splashDestination = null,
            splashState = Success(SplashViewModel.SplashState.Error(null)),
        ),
    )
}
