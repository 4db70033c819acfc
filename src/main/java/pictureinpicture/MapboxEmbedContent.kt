/*
 * Layers the app's Compose UI over the native map view in one full-size Box. The same host and map
 * view, plus the result launcher, are passed to rememberAppRequirementContainers so the app UI
 * works against the instances owned by the caller.
 */
package pictureinpicture

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.bellaza.presentation.ui.map.MapboxView
import app.navigation4.ActivityHost
import app.requirements.rememberAppRequirementContainers
import app.main.CalbevanComposeApp

@Composable
internal fun MapboxEmbedContent(
    mapView: MapboxView,
    host: ActivityHost,
    activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { mapView },
        )
        // Declared after AndroidView, so it draws on top of the map.
        CalbevanComposeApp(
            rememberAppRequirementContainers(
                applicationContainer = host,
                mapboxView = mapView,
                activityResultLauncher = activityResultLauncher,
            ),
        )
    }
}
