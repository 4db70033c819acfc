/*
 * Exposes the containers and screen configuration held by an AppRequirementContainers object to
 * composable content through composition locals. Descendants then read these from the composition
 * instead of receiving them as parameters.
 */
package app.compositionlocal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.annotation.LocalViewAnnotationContainer
import app.audio.localAudioPlayerContainer
import app.bridge.AppRequirementContainers
import app.container.LocalApplicationContainer
import app.location10.LocalLocationContainer
import app.map.container.LocalMapContainerView
import app.navigation11.LocalNavigationContainer
import app.notifications.LocalNotificationContainer

@Composable
fun InjectAppRequirementContainers(
    appRequirementContainers: AppRequirementContainers,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalApplicationContainer provides {
            appRequirementContainers.applicationContainer
        },
        LocalLocationContainer provides {
            appRequirementContainers.locationContainer
        },
        LocalNotificationContainer provides appRequirementContainers.notificationContainer,
        LocalMapContainerView provides {
            appRequirementContainers.mapContainerView
        },
        LocalViewAnnotationContainer provides {
            appRequirementContainers.viewAnnotationContainer
        },
        LocalNavigationContainer provides {
            appRequirementContainers.navigationContainer
        },
        localAudioPlayerContainer provides appRequirementContainers.audioPlayerContainer,
        LocalConfiguration provides appRequirementContainers.configuration
    ) {
        // The content composes inside the provider, so only it and its descendants see these
        // values.
        content()
    }
}
