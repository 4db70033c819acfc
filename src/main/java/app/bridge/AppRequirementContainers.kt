/*
 * Bundles the platform, location, notification, map, view-host, optional navigation and
 * audio-queue objects with the screen configuration into one value that Compose treats as stable.
 */
package app.bridge

import androidx.compose.runtime.Stable
import app.screen.ScreenConfiguration

@Stable
data class AppRequirementContainers(
    val applicationContainer: PlatformBridge,
    val locationContainer: GpsLocationBridge,
    val notificationContainer: NotificationController,
    val mapContainerView: MapController,
    val viewAnnotationContainer: ComposeViewHost,
    val navigationContainer: NavigationController?,
    val audioPlayerContainer: AudioQueue,
    val configuration: ScreenConfiguration
)
