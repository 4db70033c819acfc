/*
 * Composes the splash screen: a full-screen background, a logo centred on the root view, a VPN
 * warning, and error sections with their bottom buttons, chosen from the destination and state.
 * The two custom layout modifiers measure a child, then at placement read their own window
 * position and subtract it. This puts the child relative to the root view's geometry rather than
 * its parent box, so the status-bar padding and the Box alignment do not shift it. Error text sits
 * a fixed distance below the root view's centre. The logo's window centre is reported through
 * onCenterOffsetChanged whenever its global position is delivered.
 */
package splash2

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.splash.Destination
import app.splash.SplashViewModel
import app.splash.VpnWarningNotice
import app.splash4.SplashCallSupportButton
import app.splash4.SplashErrorSection
import app.splash4.SplashObpSection
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.brandlogo.SPLASH_LOGO_SIZE
import kotlin.math.roundToInt
import app.resource.Resource
import taxi.tap30.passenger.feature.splash.R

/**
 * Gap between the root view's vertical centre and the top of an error section; it is turned into
 * pixels with the display density at placement. For example, 56dp at density 2.75 gives 154 px.
 */
private val centerOffset = 56.dp

@Composable
fun SplashScreenContent(vpnConnected: Boolean,
                        splashDestination: Destination?,
                        splashState: Resource<SplashViewModel.SplashState>,
                        onRetry: () -> Unit,
                        onVpnWarningDismiss: () -> Unit,
                        onCenterOffsetChanged: (Offset) -> Unit = {}) {
    val context = LocalContext.current
    val rootView = LocalView.current.rootView
    // Both messages are keyed on destination and state, so they are recomputed only when either
    // input changes, not on every recomposition.
    val errorMessage = remember(splashDestination, splashState) {
        getBlockUserMessage(splashDestination, splashState)
    }
    val splashErrorMessage = remember(splashDestination, splashState) {
        getSplashErrorMessage(context, splashDestination, splashState)
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.splash_background))) {

        // The centring modifier comes before size, so it measures and places the already-sized
        // logo; onGloballyPositioned comes after, so it sees the logo's final window bounds.
        Image(painter = painterResource(R.drawable.splash_logo),
              contentDescription = null,
              modifier = Modifier
                  .align(Alignment.Center)
                  .layoutCenteredInView(rootView)
                  .size(SPLASH_LOGO_SIZE)
                  .onGloballyPositioned { coordinates ->
                      val pos = coordinates.positionInWindow()
                      // The reported point is the logo's window centre. For example, position
                      // (390, 850) with a 300×300 size gives (540, 1000).
                      onCenterOffsetChanged(
                          Offset(
                              x = pos.x + coordinates.size.width / 2f,
                              y = pos.y + coordinates.size.height / 2f,
                          )
                      )
                  })

        // Status-bar padding moves this box down, but layoutBelowViewCenter subtracts its own
        // window position, so the error text still lands at the same window height.
        Box(modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()) {
            VpnWarningNotice(visible = vpnConnected, onDismiss = onVpnWarningDismiss)
            // Error UI
            if (errorMessage != null) {
                SplashErrorSection(title = stringResource(R.string.splash_blockeduser),
                                   description = errorMessage,
                                   modifier = Modifier
                                       .layoutBelowViewCenter(rootView)
                                       .padding(horizontal = GalrotixTheme.paddings.padding16))
                SplashCallSupportButton(modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .padding(GalrotixTheme.paddings.padding16))
            }
            if (splashErrorMessage != null) {
                SplashErrorSection(title = splashErrorMessage.title,
                                   description = splashErrorMessage.description,
                                   modifier = Modifier
                                       .layoutBelowViewCenter(rootView)
                                       .padding(horizontal = GalrotixTheme.paddings.padding16)
                                       .fillMaxWidth())
                SplashObpSection(onRetry = onRetry,
                                 modifier = Modifier
                                     .align(Alignment.BottomCenter)
                                     .padding(GalrotixTheme.paddings.padding16))
            }
        }
    }
}

/**
 * Renders the content with provider-supplied data; the callbacks do nothing and
 * onCenterOffsetChanged keeps its empty default.
 */
@Composable
fun SplashScreenContentPreview(
    @PreviewParameter(SplashScreenContentPreviewProvider::class) previewData: SplashScreenContentPreviewData) {
    PassengerPreviewTheme {
        SplashScreenContent(
            vpnConnected = previewData.isVpnConnected,
            splashDestination = previewData.splashDestination,
            splashState = previewData.splashState,
            onRetry = {},
            onVpnWarningDismiss = {})
    }
}

private fun Modifier.layoutBelowViewCenter(view: View): Modifier {
    return this.layout { measurable, constraints ->
        measureBelowViewCenter(view = view, measureScope = this, measurable = measurable, constraints = constraints)
    }
}

private fun measureBelowViewCenter(view: View, measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    // Dropping minHeight lets the child be shorter than the available height, while the wrapper
    // itself still reports the full maximum size.
    val childConstraints = constraints.copy(minHeight = 0)
    val placeable = measurable.measure(childConstraints)

    // The wrapper takes the whole max width and height so the child can be pushed anywhere down
    // the box without being clipped by a small parent slot.
    return measureScope.layout(constraints.maxWidth, constraints.maxHeight) {
        placeBelowViewCenter(placeable = placeable, view = view, placementScope = this)
    }
}

private fun placeBelowViewCenter(placeable: Placeable, view: View, placementScope: Placeable.PlacementScope) {
    val selfCoordinates = placementScope.coordinates
    // Coordinates can be null during placement; the child then falls back to the wrapper's origin.
    if (selfCoordinates != null) {
        val childPosition = selfCoordinates.positionInWindow()
        // Window target minus own window y gives a local offset. Example: root height 2000, 56dp
        // at density 2 is 112, own y is 80, so y = 1000 + 112 − 80 = 1032, which is window y 1112,
        // 112 px below the centre; x stays 0.
        val y = (view.height / 2f) + centerOffset.value * view.resources.displayMetrics.density - childPosition.y
        with(placementScope) { placeable.place(
            0,
            y.roundToInt(),
        ) }
    } else {
        with(placementScope) { placeable.place(0, 0) }
    }
}

private fun Modifier.layoutCenteredInView(view: View): Modifier {
    return this.layout { measurable, constraints ->
        measureCenteredInView(view = view, measureScope = this, measurable = measurable, constraints = constraints)
    }
}

private fun measureCenteredInView(view: View, measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)

    // The wrapper reports the logo's own size, so the Box's Alignment.Center still lays it out
    // first; placement then corrects any mismatch between the parent's centre and the root view's
    // centre.
    return measureScope.layout(placeable.width, placeable.height) {
        placeCenteredInView(placeable = placeable, view = view, placementScope = this)
    }
}

private fun placeCenteredInView(placeable: Placeable, view: View, placementScope: Placeable.PlacementScope) {
    val selfCoordinates = placementScope.coordinates
    if (selfCoordinates != null) {
        val childPosition = selfCoordinates.positionInWindow()

        // Example: root width 1080, own window x 390, logo width 300 gives x = 540 − 390 − 150 =
        // 0. The offset is zero when the parent's centre already matches the root view's centre,
        // and otherwise moves the logo by the difference.
        val x = (view.width / 2f) - childPosition.x - placeable.width / 2f
        val y = (view.height / 2f) - childPosition.y - placeable.height / 2f

        with(placementScope) { placeable.place(
            x.roundToInt(),
            y.roundToInt(),
        ) }
    } else {
        with(placementScope) { placeable.place(0, 0) }
    }
}
