/*
 * Assembles, inside a Compose composition, the Android-side services that AppRequirementContainers
 * bundles together. Each service is created once with remember and kept across recompositions. The
 * location tracker is fetched from Koin again only when the scope changes. The bundle itself is
 * rebuilt only when the configuration changes. The tracker is resolved before
 * LocationStatusMonitor because the monitor takes it as a constructor argument.
 */
package app.requirements

import android.content.Context
import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.bridge.AppRequirementContainers
import app.bridge.AudioQueue
import app.bridge.PlatformBridge
import app.bellaza.presentation.ui.map.MapboxView
import app.location.tracker.LocationTrackerGroup
import app.navigation4.AndroidNavigationContainer
import app.navigation4.AndroidViewAnnotationContainer
import app.navigation4.AudioPlayer
import app.navigation4.LocationStatusMonitor
import app.navigation4.NavigationNotificationController
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

@Composable
fun rememberAppRequirementContainers(
    applicationContainer: PlatformBridge,
    mapboxView: MapboxView,
    activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
): AppRequirementContainers {
    val configuration = rememberConfiguration()
    val context: Context = LocalContext.current
    // The composition must be hosted directly by a ComponentActivity, since any other context
    // makes this cast throw.
    val activity = LocalContext.current as ComponentActivity
    val androidNavigationContainer: AndroidNavigationContainer = remember {
        AndroidNavigationContainer(mapboxView, context)
    }
    val androidViewAnnotationContainer: AndroidViewAnnotationContainer = remember {
        AndroidViewAnnotationContainer(
            mapboxView.mapView, context
        )
    }
    val audioQueue = remember {
        AudioQueue(AudioPlayer(MediaPlayer(), context))
    }
    val scope = currentKoinScope()
    // Initialised with null and never updated here, so the lookup below always falls back to empty
    // parameters.
    val parametersDefinition =
        rememberUpdatedState<(() -> ParametersHolder)?>(newValue = null)
    // keyed on the (absent) qualifier and the current Koin scope
    val tracker = remember(null, scope) {
        scope.get<LocationTrackerGroup>() {
            parametersDefinition.value?.invoke() ?: emptyParametersHolder()
        }
    }
    // No keys, so this keeps the launcher, context and tracker captured on the first composition
    // even if the tracker is later fetched again.
    val locationStatusMonitor = remember {
        LocationStatusMonitor(
            activityResultLauncher = activityResultLauncher,
            context = context,
            multiLocationTracker = tracker
        )
    }

    val notificationController = remember { NavigationNotificationController(activity) }
    // A configuration change yields a new bundle, but it wraps the same remembered service
    // instances.
    return remember(configuration) {
        AppRequirementContainers(
            applicationContainer = applicationContainer,
            locationContainer = locationStatusMonitor,
            notificationContainer = notificationController,
            mapContainerView = mapboxView,
            viewAnnotationContainer = androidViewAnnotationContainer,
            navigationContainer = androidNavigationContainer,
            audioPlayerContainer = audioQueue,
            configuration = configuration
        )
    }
}
