/*
 * Supplies the super app's startup destination. It draws the no-splash host only when the startup
 * experience asks for it, and it registers the startup routes on the navigation graph.
 */
package nosplash.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.service.StartupExperienceRepository
import app.splash.VpnWarning
import app.state3.SuperAppDestination
import splash.navigation.superAppStartupDestinations

public class NoSplashStartupComponent(
    private val startupExperienceRepository: StartupExperienceRepository,
) : SuperAppDestination.Startup {

    @Composable
    override fun Content(appNavController: NavController) {
        // The flag is read on each composition, and the host is left out entirely when it is
        // false.
        if (startupExperienceRepository.startupExperience.noSplash) {
            NoSplashStartupHost(appNavController)
        }
        // The VPN warning is drawn whether or not the no-splash host is shown.
        VpnWarning()
    }

    override fun registerDestinations(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) {
        superAppStartupDestinations(navGraphBuilder, navController)
    }
}
