package ride.payment.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import app.theme2.GalrotixTheme
import app.payment.main.paymentMainDestinationComposable
import payment.main.PaymentMainViewModel
import payment.receipt.navigation.paymentReceiptDestinationBottomSheet
import payment.viewmodel.TaraRegistrationStatusViewModel
import app.wallet.navigation.ExternalWalletGraphWithCallbacks
import app.wallet.navigation.ExternalWalletGraphWithFlags
import app.wallet.navigation.WalletRoute
import navigation.WithNavigation
import navigation.navigateAsSingleTop
import ridepayment.route.RidePaymentRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RidePaymentNavGraph(
    onFinishedRequired: () -> Unit,
    onShowBnplReceiptClick: () -> Unit,
    onActivateBnplClick: () -> Unit,
    onSettleBnplClick: () -> Unit,
) {
    val viewModel = koinViewModel<PaymentMainViewModel>()
    val uiState by viewModel.state()
    val taraRegistrationStatusViewModel = koinViewModel<TaraRegistrationStatusViewModel>()
    val navController = rememberNavController()

    val externalWalletGraphWithCallbacks = koinInject<ExternalWalletGraphWithCallbacks>()
    val externalWalletGraphWithFlags = koinInject<ExternalWalletGraphWithFlags>()

    // Three states: null means the sheet has not been shown since the last reset, true means it
    // reached Expanded, and false means it was hidden after that. Only false leads to a pop.
    val sheetOpenState = remember { mutableStateOf<Boolean?>(null) }
    rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Expanded) sheetOpenState.value = true
            if (sheetOpenState.value == true && it == ModalBottomSheetValue.Hidden) {
                // Hidden counts only after Expanded was seen, so the initial Hidden value never
                // pops the back stack.
                sheetOpenState.value = false
            }
            true
        },
        skipHalfExpanded = true,
    )

    // Leave the sheet destination once the sheet that had been opened is hidden again
    LaunchedEffect(sheetOpenState.value) {
        // The effect is keyed on the value, so it pops once per change to false. Null and true do
        // nothing.
        if (sheetOpenState.value == false) {
            navController.popBackStack()
        }
    }

    val bottomSheetNavigator = rememberBottomSheetNavigator()

    WithNavigation(
        controller = navController,
        navigator = bottomSheetNavigator,
    ) {
        // Read here so a change in registration recomposes the graph with the new
        // isChargeWalletEnabled.
        val taraRegistered = taraRegistrationStatusViewModel.state().value.isTaraRegistered
        // Read on each recomposition; the navigation lambdas below use the value from the latest
        // composition.
        val taraPriceToPay = uiState.taraPriceToPay
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = RidePaymentRoute.MainRoute.route(),
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .statusBarsPadding(),
        ) {
            // Java interface: positional (builder, isChargeWalletEnabled, onBackPressed, fromRide)
            externalWalletGraphWithFlags.externalWalletGraph(
                this,
                taraRegistered,
                { navController.popBackStack() },
                false,
            )

            paymentMainDestinationComposable(
                route = RidePaymentRoute.MainRoute.route(),
                getPaymentMainViewModel = { viewModel },
                onShowReceiptClick = {
                    navController.navigatePopUpToMain(
                        RidePaymentRoute.ReceiptRoute.getDestination(it),
                    )
                },
                onFinishRequired = onFinishedRequired,
                onShowBnplReceiptClick = onShowBnplReceiptClick,
                onShowTaraSettingsClick = {
                    navController.navigatePopUpToMain(
                        RidePaymentRoute.TaraSettingsRoute.route(),
                    )
                },
                onActivateBnplClick = onActivateBnplClick,
                onSettleBnplClick = onSettleBnplClick,
                onNavigateToTaraPayment = {
                    navController.navigatePopUpToMain(
                        WalletRoute.TaraWalletRoute.getDestination(taraPriceToPay),
                    )
                },
                onActivateTaraClick = {
                    navController.navigatePopUpToMain(
                        WalletRoute.TaraWalletRoute.getDestination(taraPriceToPay),
                    )
                },
                onNavigateToExternalWalletPage = {
                    navController.navigatePopUpToMain(
                        WalletRoute.SelectChargeWalletMethodRoute.getDestination(it),
                    )
                },
            )

            with(RidePaymentRoute.ReceiptRoute) {
                paymentReceiptDestinationBottomSheet(
                    route = route(),
                    topUpArgName = topUpArgName,
                    onDismissClick = navController::popBackStack,
                    onDestroyEvent = { sheetOpenState.resetSheetState() },
                )
            }

            // Java interface: positional (builder, navController, onDismissSheet, onWalletNavigate)
            externalWalletGraphWithCallbacks.externalWalletGraph(
                this,
                navController,
                { sheetOpenState.resetSheetState() },
                { amount, _ ->
                    navController.navigateAsSingleTop(WalletRoute.TaraWalletRoute.getDestination(amount))
                },
            )
        }
    }
}

/**
 * Going back to null re-arms the cycle, so the next open and hide pops again. Resetting from false
 * to null pops nothing.
 */
fun MutableState<Boolean?>.resetSheetState() {
    this.value = null
}

/**
 * popUpTo is not inclusive, so Main stays and everything above it is dropped. For example, Main →
 * Receipt, navigating to Loans, gives Main → Loans. Back then returns to Main.
 */
fun NavController.navigatePopUpToMain(route: String) {
    this.navigate(route) {
        popUpTo(RidePaymentRoute.MainRoute.route())
    }
}
