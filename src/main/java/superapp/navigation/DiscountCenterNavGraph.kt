package superapp.navigation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.banner2.BannerPlacement
import app.banner4.BannerPlaceholder
import app.events.SingleEventFlow
import app.ride.navigation.LocalSollafenNavigator
import app.architecture.StringResource
import app.superapp.navigation.ScrollToTopHandler
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import compose.extension.state
import navigation.WithNavigation
import discount.center.viewmodel.DiscountCenterViewModel
import app.discount.preview.IncentiveInfoDialog
import app.discount.preview.IncentiveReturnRideDialog
import app.discount.preview.IncentiveWinDialog
import app.discount.preview.OldDiscountCenterScreen
import app.discount.preview.OldDiscountCenterViewModel
import app.discount.preview.ProgressiveDiscountModalBottomSheet
import discount.ui.ErrorModalBottomSheet
import discountcenter.ui.DiscountCenterContent
import discountcenter.ui.SpecialDiscountsScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountCenterRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountErrorRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.ProgressiveDiscountRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestInfoDialogRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestWinRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.ReturnRideDialogRoute
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.discountCenterNavGraph(
    isNewDiscountCenter: Boolean,
    topPadding: Dp,
    scrollToTopEvent: SingleEventFlow<String>,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onMoreItemClick: (String) -> Unit
) {
    composable("superapp/with-bottom-navigation/discount-center-nav") {
        // The flag is read when the graph is built, so switching between old and new screens needs
        // the graph rebuilt.
        if(isNewDiscountCenter) {
            DiscountCenter(
                topPadding = topPadding,
                scrollToTopEvent = scrollToTopEvent,
                onActionClick = onActionClick,
                onCardClick = onCardClick,
                onMoreItemClick = onMoreItemClick
            )
        } else {
            OldDiscountCenter()
        }
    }
}

fun NavGraphBuilder.specialDiscountMoreItemsScreen(
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onBackPressed:() -> Unit
) {
    composable(SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.MoreItemsRoute()) {
        SpecialDiscountsScreen(onActionClick = onActionClick, onCardClick = onCardClick, onBackPressed = onBackPressed)
    }
}


@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun DiscountCenter(
    topPadding: Dp,
    scrollToTopEvent: SingleEventFlow<String>,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onMoreItemClick: (String) -> Unit
) {
    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SpringSpec(),
        skipHalfExpanded = true,
    )
    // Created once per composition with no keys, so the navigator stays bound to the sheet state
    // above for the life of this screen.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(bottomSheetState)
    }
    val viewModel: DiscountCenterViewModel = koinViewModel()
    // State is read once here, outside the nav host, so every destination below works from the
    // same snapshot and this whole function recomposes on each state change.
    val state = viewModel.state().value
    val navigator = LocalSollafenNavigator.current
    PassengerTheme {
        WithNavigation(navigator = bottomSheetNavigator) { navHostController ->
            val fullScreenNavController = LocalNavigation.current
            val startDestination = SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountCenterRoute()
            SollafenAnimatedNavHost(fullScreenNavController, startDestination) {
                // These one-shot events navigate through navHostController from WithNavigation,
                // not the fullScreenNavController that builds the host, so they need the dialog
                // destinations declared below.
                viewModel.navIncentiveInfoDialog.observe {
                    navHostController.navigate(
                        SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestInfoDialogRoute()
                    )
                }
                viewModel.navIncentiveWinDialog.observe {
                    navHostController.navigate(
                        SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestWinRoute()
                    )
                }
                viewModel.navReturnRideDialog.observe {
                    navHostController.navigate(
                        SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.ReturnRideDialogRoute()
                    )
                }
                viewModel.navErrorBottomSheet.observe {
                    navHostController.navigate(
                        SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountErrorRoute()
                    )
                }
                viewModel.navBack.observe { navHostController.popBackStack() }
                // A ride request leaves this graph entirely and goes through the app-level
                // navigator, carrying the deep link into the request home screen.
                viewModel.navRideRequest.observe { deepLink ->
                    navigator.navigateToScreen(
                        SollafenScreen.Request.Home(deepLink)
                    )
                }

                composable(DiscountCenterRoute()) {
                    val bannerPlaceholder = koinInject<BannerPlaceholder>()
                    val discountLazyListState = rememberLazyListState()

                    // This uses the same route string as the outer discount-center destination, so
                    // scroll-to-top events for this tab reach this list state.
                    ScrollToTopHandler("superapp/with-bottom-navigation/discount-center-nav", scrollToTopEvent, discountLazyListState)

                    DiscountCenterContent(
                        viewModel,
                        discountData = state,
                        bottomPadding = topPadding,
                        state = discountLazyListState,
                        onActionClick = remember(viewModel, onActionClick) {
                            { discount: BaseDiscount -> viewModel.onActionClickEvent(discount, false); onActionClick(discount) }
                        },
                        onCardClick = remember(viewModel, onCardClick) { { discount: BaseDiscount -> viewModel.onCardClickedEvent(discount); onCardClick(discount) } },
                        onMoreItemClick = remember(viewModel, onMoreItemClick) { { testTag: String -> viewModel.onMoreItemClickedEvent(); onMoreItemClick(testTag) } },
                        banner = {
                            bannerPlaceholder.Content(
                                placement = BannerPlacement.DISCOUNT_CENTER_BANNER_DEFAULT,
                                modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8),
                            )
                        }
                    )
                }

                fullWidthDialog(DiscountErrorRoute()) {
                    // Always shows the general server error text, whatever the failure was. Cancel
                    // only pops this dialog, and retry leaves dismissal to the view model.
                    val onboardingErrorMessage: String = stringResource(R.string.generalServerError)
                    ErrorModalBottomSheet(
                        title = onboardingErrorMessage,
                        onRetry = remember(viewModel) { { viewModel.onRetry() } },
                        onPopBackStack = remember(navHostController) {
                            { navHostController.popBackStack() }
                        }
                    )
                }
                fullWidthDialog(QuestWinRoute()) {
                    val toast = LocalToast.current
                    val context = LocalContext.current
                    // Keyed on toast and context so the collector passed to observe stays the same
                    // across recompositions.
                    val onError = remember(toast, context) {
                        { error: StringResource ->
                            toast.value.error(error.getString(context))
                        }
                    }

                    // Claim errors are collected only while this dialog is in composition, so one
                    // raised after it closes is not shown here.
                    state.claimErrorMessage.observe(observer = onError)

                    // With no win model the destination stays open but draws nothing.
                    state.incentiveWinDialogUIModel?.let { uiModel ->
                        IncentiveWinDialog(
                            data = uiModel,
                            onClaimQuestClick = remember(viewModel) { { viewModel.onClaimQuestClick() } }
                        )
                    }
                }
                fullWidthDialog(ReturnRideDialogRoute()) {
                    IncentiveReturnRideDialog(remember(viewModel) { { viewModel.onReturnToOriginClick() } })
                }
                fullWidthDialog(QuestInfoDialogRoute()) {
                    // Same as the win dialog: a null info model leaves an empty destination.
                    state.incentiveInfoDialogUIModel?.let {
                        IncentiveInfoDialog(it)
                    }
                }


            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun OldDiscountCenter() {
    // One view model instance is shared by every destination in this graph, so dialogs and the
    // sheet see the same selection and events.
    val viewModel: OldDiscountCenterViewModel = koinViewModel()
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SpringSpec(),
        skipHalfExpanded = true,
    )
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(sheetState)
    }
    PassengerTheme {
        WithNavigation(navigator = bottomSheetNavigator) { navHostController ->
            val fullScreenNavController = LocalNavigation.current
            val startDestination = SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountCenterRoute()
            SollafenAnimatedNavHost(fullScreenNavController, startDestination) {
                composable(DiscountCenterRoute()) {
                    OldDiscountCenterScreen(viewModel)
                }
                fullWidthDialog(DiscountErrorRoute()) {
                    val onboardingErrorMessage: String = stringResource(R.string.generalServerError)
                    ErrorModalBottomSheet(
                        title = onboardingErrorMessage,
                        onRetry = remember(viewModel) { { viewModel.onRetry() } },
                        onPopBackStack = remember(navHostController) {
                            { navHostController.popBackStack() }
                        }
                    )
                }
                bottomSheet(ProgressiveDiscountRoute()) {
                    // Unlike the new screen, each destination here reads state itself, so only
                    // that destination recomposes when it changes.
                    val state by viewModel.state()
                    // Without a selected discount the sheet destination is open but empty.
                    state.selectedDiscount?.let { discount ->
                        ProgressiveDiscountModalBottomSheet(
                            discount = discount,
                            onCouponSelected = remember(viewModel, discount) { { _: Discount ->
                                viewModel.onCouponClicked(discount)
                            } }
                        )
                    }
                }
                fullWidthDialog(QuestWinRoute()) {
                    val toast = LocalToast.current
                    val context = LocalContext.current
                    // Read inside the dialog, so this observe sees the latest claim error rather
                    // than a snapshot from the parent.
                    val state by viewModel.state()
                    val onError = remember(toast, context) {
                        { error: StringResource ->
                            toast.value.error(error.getString(context))
                        }
                    }

                    state.claimErrorMessage.observe(observer = onError)

                    state.incentiveWinDialogUIModel?.let { uiModel ->
                        IncentiveWinDialog(
                            data = uiModel,
                            onClaimQuestClick = remember(viewModel) { {  viewModel.onClaimQuestClick() } }
                        )
                    }
                }
                fullWidthDialog(ReturnRideDialogRoute()) {
                    IncentiveReturnRideDialog(remember(viewModel) { { viewModel.onReturnToOriginClick() } })
                }
                fullWidthDialog(QuestInfoDialogRoute()) {
                    val state by viewModel.state()
                    state.incentiveInfoDialogUIModel?.let {
                        IncentiveInfoDialog(it)
                    }
                }

            }
        }
    }
}
