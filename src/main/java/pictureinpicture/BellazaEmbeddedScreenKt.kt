/*
 * Shows the embedded map screen inside a ComponentActivity. It creates one ActivityHost and one
 * MapboxView that survive recomposition, and registers the host with PictureInPictureHost while
 * the composable is on screen. It keeps the screen awake and stops and destroys the map view on
 * disposal. Content runs with a clamped font scale inside an isolated Koin context, and any deep
 * link is forwarded to the host with its parsed scheme.
 */
package pictureinpicture

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import app.bellaza.presentation.ui.component.HandleScreenStateObserver
import app.bellaza.presentation.ui.map.MapboxView
import app.koin.BellazaKoinContext
import app.navigation4.ActivityHost
import org.koin.compose.KoinIsolatedContext
import map.state.CalbevanDeepLink

@Composable
public fun BellazaEmbeddedScreen(
    onExit: () -> Unit,
    deepLink: String? = null,
    activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
    // The cast throws if this composable is hosted by any context that is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Only the onExit passed on first composition is captured, since remember has no keys here.
    val host = remember { ActivityHost(activity, onExit) }
    val mapView = remember { MapboxView(activity) }
    val view = LocalView.current

    HandleScreenStateObserver(host)

    DisposableEffect(host) {
        PictureInPictureHost.register(host)
        onDispose {
            PictureInPictureHost.unregister(host)
        }
    }

    DisposableEffect(view) {
        // The prior value is saved and restored, not reset to false, so a keep-on flag set
        // elsewhere on this view survives disposal.
        val previousKeepScreenOn = view.keepScreenOn
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = previousKeepScreenOn
        }
    }

    DisposableEffect(mapView) {
        onDispose {
            // Any exception from stopping or destroying the map is swallowed so disposal of the
            // rest of the screen continues.
            runCatching {
                mapView.mapView.onStop()
                mapView.mapView.onDestroy()
            }
        }
    }

    // Keep the screen density but clamp the font scale for the embedded UI.
    val originalDensity = LocalDensity.current
    // Keyed on both values, so a system font-size change produces a new clamped Density.
    val scaledDensity = remember(originalDensity.density, originalDensity.fontScale) {
        // For example, fontScale 1.3 becomes 1.1, 0.5 becomes 0.7, and 1.0 passes through
        // unchanged.
        Density(
            density = originalDensity.density,
            fontScale = originalDensity.fontScale.coerceIn(0.7f, 1.1f)
        )
    }

    CompositionLocalProvider(LocalDensity provides scaledDensity) {
        KoinIsolatedContext(context = BellazaKoinContext.requireKoinApp()) {
            MapboxEmbedContent(
                mapView = mapView,
                host = host,
                activityResultLauncher=activityResultLauncher
            )
        }

    }
    // Re-runs whenever deepLink changes; a null link does nothing.
    LaunchedEffect(deepLink) {
        deepLink?.let{
            // A link with no scheme is still forwarded, with its scheme set to an empty string.
            val deepLinkScheme = Uri.parse(deepLink).scheme?:""
            host.onNewDeepLinkReceived(CalbevanDeepLink(scheme = deepLinkScheme, uri = deepLink))
        }
    }
}
