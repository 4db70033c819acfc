/*
 * Registers the in-ride contract migration screen in a navigation graph and connects its view
 * model's event flows to navigation, browser, and toast side effects. The screen resolves its view
 * model through Koin against the current store owner. It then starts four collectors and renders
 * content only once the contract data is present.
 */
package app.compose.stability

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import org.koin.compose.currentKoinScope
import app.designsystem.extension.clickableWithNoRipple
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.view.util.openUrl
import compose.extension.LaunchOnce
import compose.extension.state
import directdebit.MigrateToInRideContractContent
import directdebit.graph.MigrateToInRideContractRoute
import directdebit.graph.MigrationGraphBuilder
import directdebit.viewmodel.MigrateToInRideContractViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import ui.snackbar.localToast
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

class DirectDebitMigrationGraph : MigrationGraphBuilder {

    override fun NavGraphBuilder.migrationGraph(navController: NavController) {
        // screen is declared on the route, with the graph builder as its receiver
        with(MigrateToInRideContractRoute) {
            screen {
                // Fails fast when no store owner is provided, because the view model below must be
                // scoped to a store rather than created on every recomposition.
                val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // Resolving against this owner's store returns the same instance for as long as
                // the destination's store lives, so state survives recomposition.
                val viewModel: MigrateToInRideContractViewModel = resolveViewModel(
                    MigrateToInRideContractViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    null,
                    defaultExtras(viewModelStoreOwner),
                    null,
                    currentKoinScope(),
                    null,
                )
                val sollafenNavigator = LocalSollafenNavigator.current
                val state = state(viewModel)
                val toast by localToast.current
                val context = LocalContext.current

                // Each flow gets its own LaunchOnce because collect suspends until cancelled, so a
                // second collect in the same block would never start.
                LaunchOnce {
                    viewModel.popScreenFlow.collect { navController.popBackStack() }
                }

                LaunchOnce {
                    viewModel.redirectUrlFlow.collect {
                        context.openUrl(it)
                    }
                }

                LaunchOnce {
                    // Pops this screen before opening the hub so that back navigation does not
                    // return to the finished migration.
                    viewModel.navigateToContractFlow.collect {
                        navController.popBackStack()
                        sollafenNavigator.navigateToScreen(SollafenScreen.Finance.DirectDebitHub(DirectDebitFilterMode.Both, true))
                    }
                }

                LaunchOnce {
                    viewModel.errorMessageFlow.collect {
                        toast.error(it)
                    }
                }

                // Until contract data arrives, the lambda returns early and draws nothing, while
                // the collectors above keep running.
                val contentState = state.value.contract.data ?: return@screen

                MigrateToInRideContractContent(
                    data = contentState,
                    onBackBtnClicked = { navController.popBackStack() },
                    onContractSettingsClicked = viewModel::contractSettingsClicked,
                    onMigrateClicked = viewModel::migrateClicked,
                    modifier = Modifier
                        .background(GalrotixTheme.colors.surface.primary)
                        .clickableWithNoRipple(),
                )
            }
        }
    }

}
