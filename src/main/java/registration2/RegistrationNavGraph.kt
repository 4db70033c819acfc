/*
 * Registers a direct debit registration flow as a single destination of an outer navigation graph,
 * with its own animated host that starts on the introduction screen. registerNavGraph resolves two
 * view models per destination and passes them, along with the controller from WithNavigation, into
 * buildNavGraph. buildNavGraph adds the introduction screen and then the redesign graph. When the
 * introduction is popped, the contract view model is told first, and then the caller's onPopped
 * runs.
 */
package registration2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import contract.DirectDebitContractViewModel
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import app.navigation.graph.DirectDebitRoute
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.directdebit.navigation.DirectDebitRedesignOnboarding
import app.directdebit.navigation.directDebitRedesignNavGraph
import app.theme2.LocalNavigation
import app.view.util.openUrl as openBrowserUrl
import fj1.DirectDebitRedesignViewModel

fun NavGraphBuilder.registerNavGraph(
    rootName: String,
    onRegistrationCompleted: () -> Unit,
    onPopped: () -> Unit,
) {
    composable(rootName) {
        // koinInject takes the contract view model straight from Koin, while koinViewModel ties
        // the redesign view model to this destination's ViewModel store.
        val contractViewModel: DirectDebitContractViewModel = koinInject()
        val viewModel: DirectDebitRedesignViewModel = koinViewModel()

        WithNavigation(
            Modifier.statusBarsPadding(),
        ) { rootNavController ->
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Both locals are read here because composition locals are only readable in
                // composable scope, and the openUrl lambda below runs outside it.
                val context = LocalContext.current
                val localNavigation = LocalNavigation.current

                // The host is driven by the local navigation controller, while the
                // screens inside navigate with the controller handed in by WithNavigation.
                TapsiAnimatedNavHost(
                    localNavigation,
                    DirectDebitRoute.RegistrationRoute.IntroductionRoute.navigationName(),
                ) {
                    buildNavGraph(
                        viewModel = viewModel,
                        navController = rootNavController,
                        openUrl = { url ->
                            openUrl(
                                context = context,
                                url = url,
                            )
                        },
                        onRegistrationCompleted = onRegistrationCompleted,
                        contractViewModel = contractViewModel,
                        onTutorialPopped = onPopped,
                    )
                }
            }
        }
    }
}

private fun openUrl(
    context: Context,
    url: String,
) {
    openBrowserUrl(context, url)
}

private fun NavGraphBuilder.buildNavGraph(
    viewModel: DirectDebitRedesignViewModel,
    navController: NavHostController,
    openUrl: (String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    contractViewModel: DirectDebitContractViewModel,
    onTutorialPopped: () -> Unit,
) {
    composable(DirectDebitRoute.RegistrationRoute.IntroductionRoute.navigationName()) {
        // The call sits inside LaunchOnce instead of the composable body, which would repeat it on
        // every recomposition.
        LaunchOnce {
            contractViewModel.tutorialScreenOpened()
        }

        DirectDebitRedesignOnboarding(
            viewModel,
            navController,
        ) {
            // This resolves to the private function below, not the parameter of the same name,
            // because that parameter takes no arguments.
            onTutorialPopped(
                contractViewModel = contractViewModel,
                onTutorialPopped = onTutorialPopped,
            )
        }
    }

    // The redesign graph gets the same viewModel instance and controller as the introduction, so
    // both read one shared state.
    directDebitRedesignNavGraph(
        viewModel,
        navController,
        openUrl,
        onRegistrationCompleted,
    )
}

private fun onTutorialPopped(
    contractViewModel: DirectDebitContractViewModel,
    onTutorialPopped: () -> Unit,
) {
    // The contract view model is notified before the outer callback runs.
    contractViewModel.tutorialScreenPopped()
    onTutorialPopped()
}
