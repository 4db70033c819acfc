/*
 * Registers the super app's bottom-navigation screen as an animated destination on a
 * NavGraphBuilder. The screen puts a Scaffold, a ride-suggestion bar and two install-related
 * dialogs inside a ModalBottomSheetLayout, and the sheet's content is a separate bottom-sheet nav
 * host. View models and dialog state come from Koin, and their Compose state drives what is shown.
 * Side effects keep the bottom navigation and the activity widget in step with the current route,
 * and may push the optional-update route once. The private helpers at the end handle a discount in
 * one of two ways: they copy its code to the clipboard with a toast, or they store the discount in
 * saved state and open the discount bottom-sheet route.
 */
package superapp.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlinx.coroutines.flow.collectLatest
import app.theme.BadgeState
import app.superapp.viewmodel.AppUpdateViewModel
import app.superapp.viewmodel.SuperAppViewModel
import app.superapp.state.SuperAppStateViewModel
import app.installdialog.DialogState
import app.orderhistory.ui.ActivityWidgetPopUpViewModel
import viewmodel.SuperAppRideSuggestionViewModel
import app.state3.SuperAppDestination
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import app.superapp.navigation.BottomNavigationViewModel
import ui.snackbar.ToastController
import app.superservice.ServiceCardClickParams
import superapp.navigation.SuperappRoute
import app.theme2.PassengerTheme
import discountcenter.ui.mapToViewState
import compose.extension.state
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount

/**
 * Callers supply the click callbacks and the two view models shared with the rest of the app, and
 * everything else is resolved inside the destination. onSearchClick defaults to a no-op, so only
 * callers that need search must pass it.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
fun NavGraphBuilder.generalBottomSheetNavGraphComposable(
    onProfileClicked: () -> Unit,
    onDiscountClick: () -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    superAppViewModel: SuperAppViewModel,
    bottomNavigationViewModel: BottomNavigationViewModel,
    onServiceCardClick: (
        navHostController: NavHostController,
        serviceCardClickParams: ServiceCardClickParams,
    ) -> Unit,
    onDeliverToSuggestionClick: () -> Unit,
    onSearchClick: () -> Unit = {},
) {
    // The lambda runs as composable content every time this route is shown, so the Koin lookups
    // and remembered state below are scoped to this destination.
    composable(route = "superapp/with-bottom-navigation") {
        val appUpdateViewModel = koinViewModel<AppUpdateViewModel>()
        val superAppStateViewModel = koinViewModel<SuperAppStateViewModel>()

        // Both dialog flags are collected as Compose state, so a change recomposes the bottom
        // bar's update check and the dialog choice at the end.
        val dialogState = koinInject<DialogState>()

        val shouldShowPermissionDialog by dialogState.shouldShowPermissionDialog.collectAsState()
        val shouldShowInstallingDialog by dialogState.shouldShowInstallingDialog.collectAsState()

        val activityWidgetPopUpViewModel = koinViewModel<ActivityWidgetPopUpViewModel>()
        val superAppRideSuggestionViewModel =
            koinViewModel<SuperAppRideSuggestionViewModel>()

        val bottomNavState by superAppRideSuggestionViewModel.state()


        // The suggestion is kept only while shouldShowRideSuggestion is true, otherwise dalraTo is
        // null. For example, a loaded suggestion with shouldShowRideSuggestion false gives null,
        // which hides the bar and sets hasRideSuggestion to false.
        val dalraTo =
            bottomNavState.dalraTo.takeIf { bottomNavState.shouldShowRideSuggestion }
        val sollafenNavigator = LocalSollafenNavigator.current
        val navController = LocalNavigation.current

        val superappDestination = koinInject<SuperAppDestination>()

        val context = LocalContext.current
        val superAppState by superAppStateViewModel.state()

        // The sheet starts hidden and skipHalfExpanded is true, so it moves only between hidden
        // and fully expanded.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(),
            skipHalfExpanded = true,
        )
        // remember keeps one navigator bound to this sheetState across recompositions, so the
        // sheet's navigation state is not rebuilt on every frame.
        val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState = sheetState) }

        PassengerTheme {
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    BottomSheetNavHost(
                        bottomSheetNavigator = bottomSheetNavigator
                    )
                },
            ) {
                // Both values are written only by the openDialog callback passed to BottomNavHost:
                // the first becomes true and the second takes the callback's argument.
                val rememberedErrorState = remember { mutableStateOf(false) }
                val rememberedFlag = remember { mutableStateOf(false) }
                val bottomNavigationState = bottomNavigationViewModel.state().value

                // Report the route of the selected tab to the activity widget.
                LaunchedEffect(Unit) {
                    // The key is Unit, so this runs once when the content enters composition, with
                    // the tab route read at that moment. Later tab changes reach the widget
                    // through the back-stack collector below.
                    activityWidgetPopUpViewModel.updateRoute(bottomNavigationState.currentItem.routePath)
                }

                // Listen on current route changes to update activity widget
                LaunchedEffect(navController) {
                    // collectLatest cancels work for an older entry when a newer one arrives.
                    // Entries whose destination has no route are skipped, so neither view model is
                    // told about them.
                    navController.currentBackStackEntryFlow.collectLatest { backStackEntry ->
                        backStackEntry.destination.route?.let { route ->
                            bottomNavigationViewModel.onRouteChanged(route)
                            activityWidgetPopUpViewModel.updateRoute(route)
                        }
                    }
                }

                // Decide if we need to show an optional update dialog
                LaunchedEffect(Unit) {
                    // The check runs once per entry into composition, and only a true result
                    // pushes the optional-update route onto the shared navController.
                    if (appUpdateViewModel.shouldShowOptionalUpdate()) {
                        navController.navigate(SuperappRoute.WithBottomNavigationRoute.OptionalUpdateRoute())
                    }
                }

                // The Column stacks the suggestion bar beneath the Scaffold rather than overlaying
                // it.
                Column {
                    Scaffold(
                        bottomBar = {
                            BottomNavigationBar(
                                bottomNavigationViewModel = bottomNavigationViewModel,
                                activityWidgetPopUpViewModel = activityWidgetPopUpViewModel,
                                hasRideSuggestion = dalraTo != null,
                                shouldShowUpdateDialog = { shouldShowInstallingDialog || shouldShowPermissionDialog },
                            )
                        },
                        scaffoldState = rememberScaffoldState(),
                        floatingActionButtonPosition = FabPosition.Center,
                        floatingActionButton = { bottomNavigationViewModel.Fab() },
                    ) { padding ->
                        BottomNavHost(
                            bottomNavigationViewModel = bottomNavigationViewModel,
                            superappDestination = superappDestination,
                            navController = navController,
                            onSuperServiceClick = onServiceCardClick,
                            activityWidgetPopUpViewModel = activityWidgetPopUpViewModel,
                            superAppViewModel = superAppViewModel,
                            navigator = sollafenNavigator,
                            dalraTo = dalraTo,
                            superAppRideSuggestionViewModel = superAppRideSuggestionViewModel,
                            superAppState = superAppState,
                            modifier = Modifier.padding(padding),
                            openShareAndEarn = {
                                context.startActivity(
                                    context.intentFor<ActivityCreateCampaign>(),
                                )
                            },
                            openDialog = {
                                rememberedErrorState.value = true
                                rememberedFlag.value = it
                            },
                            onShowToast = { message ->
                                context.showToastMessage(message)
                            },
                            onDeliverToSuggestionClick = onDeliverToSuggestionClick,
                            onSearchClick = onSearchClick,
                            onClickSafeDriving = onSafetyOnboardingClick,
                            onClickDiscouns = onDiscountClick,
                            onClickAccount = onProfileClicked,
                        )
                    }

                    // Both offsets use the bar's own height. For example, a bar 80 px tall starts
                    // 80 px below its final place and leaves by moving 80 px down.
                    AnimatedVisibility(
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it }),
                        visible = dalraTo != null,
                    ) {
                        RideSuggestionBottomBar(
                            rideSuggestionData = dalraTo,
                            viewModel = superAppRideSuggestionViewModel,
                            onSuggestionIgnored = {
                                superAppRideSuggestionViewModel.dismissRideSuggestion()
                                dalraTo?.id?.let {
                                    // The view model's dismissal always runs, but the app-level
                                    // dismissal also needs a non-null id.
                                    superAppViewModel.dismissRideSuggestionBar(it)
                                }
                            },
                            resolveTitle = {
                                if (dalraTo is RideSuggestionData.RetrySuggestion) {
                                    // Smart cast works because dalraTo is a local val. A
                                    // retry suggestion's title is the formatted total amount in a
                                    // string resource.
                                    context.getString(
                                        resource.R.string.old_ticket_prepayment_description,
                                        dalraTo.totalAmount.formatPrice(),
                                    )
                                } else {
                                    // A missing suggestion or title yields an empty string rather
                                    // than null, and resolveCta below follows the same rule.
                                    dalraTo?.title?.getString(context = context).orEmpty()
                                }
                            },
                            resolveCta = { dalraTo?.ctaText?.getString(context = context).orEmpty() },
                        )
                    }
                }

                // The installing dialog takes precedence. If both flags are true, only
                // ShowInstallingDialog is shown, and the permission dialog appears only while
                // installing is false.
                if (shouldShowPermissionDialog && shouldShowInstallingDialog.not()) {
                    ShowPermissionDialog(viewModel = dialogState)
                } else if (shouldShowInstallingDialog) {
                    ShowInstallingDialog(viewModel = dialogState)
                }
            }
        }
    }
}

/**
 * The text is wrapped in an AnnotatedString for the clipboard. The toast controller is Lazy, so it
 * is resolved here at the first copy.
 */
private fun copyToClipboard(
    clipboard: ClipboardManager,
    text: String,
    toastController: Lazy<ToastController>,
    message: String,
) {
    clipboard.setText(AnnotatedString(text))
    toastController.value.success(message)
}

private fun handleDiscountClick(
    clipboard: ClipboardManager,
    toastController: Lazy<ToastController>,
    copiedMessage: String,
    navController: NavHostController,
    discount: BaseDiscount
) {
    // showBtnDetail is false when the view state is built. Only a CodeBadge state leads to a copy,
    // and every other badge type opens the bottom sheet.
    val state = mapToViewState(discount, showBtnDetail = false)
    if (state is BadgeState.CodeBadge) {
        copyToClipboard(clipboard, text = state.code, toastController, copiedMessage)
    } else {
        // The discount is set under the key "discount" on the entry that is current before
        // navigate, which is the entry just beneath the pushed sheet route. If there is no current
        // entry, nothing is stored, but navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.set("discount", discount)
        navController.navigate(
            SuperappRoute.WithBottomNavigationRoute.DiscountBottomSheetRoute(),
        )
    }
}

/**
 * Does the same as the non-code branch of handleDiscountClick, but without mapping the discount to
 * a view state first.
 */
private fun openDiscountDetails(navController: NavHostController, discount: BaseDiscount) {
    navController.currentBackStackEntry?.savedStateHandle?.set("discount", discount)
    navController.navigate(
        SuperappRoute.WithBottomNavigationRoute.DiscountBottomSheetRoute(),
    )
}
