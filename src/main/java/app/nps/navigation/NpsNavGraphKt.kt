/*
 * Builds the NPS flow for one ride as a nav host that can show bottom-sheet destinations, with a
 * main screen, a comment editor, an extra-price screen and a sub-reasons screen. NpsNavGraph gets
 * its view models from Koin keyed by rideId, and it builds a BottomSheetNavigator on a modal sheet
 * that starts hidden. Inner screens go back to the main screen by popping navHostController, and
 * leaving the whole flow goes through the outer sollafenNavigator with PopBackStack. The comment
 * editor returns its text through the main entry's savedStateHandle. RatingEffect results reach
 * handleSubmissionResult, which decides whether to pop, open a payment URL, show an alert or open
 * app-store rating.
 */
package app.nps.navigation

import android.R
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.ride.navigation.LocalSollafenNavigator
import app.navigation.routes4.RouteNavigator
import app.nps.navigation.NpsRoute.EditCommentRoute
import app.nps.navigation.NpsRoute.MainScreenRoute
import app.nps.comment.npsCommentDestination
import app.statusbar.ChangeStatusBarStyle
import app.view.util.isNotNull
import app.compose.utils.HandleViewModelEffects
import nps.ui.sideeffects.HandleNpsMapMarkers
import app.nps.ui.NpsScreenViewModel
import app.nps.ui.npsMainScreenScreenRoute
import nps.details.NpsRideDetailsViewModel
import app.nps.subreason.subReasonsDestination
import compose.extension.SollafenAnimatedNavHost
import inappalert.InAppAlertViewModel
import inappalert.model.InAppAlert
import navigation.WithNavigation
import nps.extraprice.npsExtraPriceDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import rating.nps.RatingEffect
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator as TapsiNavigator
import passenger.feature.nps.R as NpsR

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun NpsNavGraph(rideId: String) {
    val context = LocalContext.current
    val sollafenNavigator = LocalSollafenNavigator.current
    val routeNavigator: RouteNavigator = koinInject()

    val inAppAlertViewModel: InAppAlertViewModel = koinViewModel()
    // rideId is passed as the Koin construction parameter, so the details view model and the
    // screen view model below are built for this ride.
    val npsRideDetailsViewModel: NpsRideDetailsViewModel = koinViewModel { parametersOf(rideId) }
    // skipHalfExpanded = true lets the sheet move only between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val npsScreenViewModel: NpsScreenViewModel = koinViewModel { parametersOf(rideId) }
    // remember keeps a single navigator tied to modalSheetState across recompositions, so the nav
    // host is not rebuilt around a new navigator each time.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(modalSheetState)
    }

    // Keyed on the four captured values, so the main screen gets the same callback instance until
    // one of them changes.
    val onRatingSubmitted = remember(inAppAlertViewModel, sollafenNavigator, context, routeNavigator) {
        { submissionResult: RatingEffect ->
            handleSubmissionResult(
                sollafenNavigator = sollafenNavigator,
                context = context,
                routeNavigator = routeNavigator,
                inAppAlertViewModel = inAppAlertViewModel,
                submissionResult = submissionResult
            )
        }
    }

    ChangeStatusBarStyle(R.color.transparent)

    HandleNpsMapMarkers(npsRideDetailsViewModel)

    WithNavigation(navigator = bottomSheetNavigator) { navHostController ->
        HandleViewModelEffects(npsScreenViewModel, navHostController)

        SollafenAnimatedNavHost(navHostController, MainScreenRoute.route()) {
            // The route must equal the start destination given above. The two back callbacks pop
            // the outer sollafenNavigator, which leaves the whole graph, not just the inner nav host.
            npsMainScreenScreenRoute(
                npsScreenViewModel,
                MainScreenRoute.route(),
                rideId,
                npsRideDetailsViewModel,
                { navigateToSafetyConfirmation(sollafenNavigator) },
                { navigateBack(sollafenNavigator) },
                { navigateBack(sollafenNavigator) },
                { comment -> navigateToComment(
                    navController = navHostController,
                    comment = comment
                ) },
                onRatingSubmitted,
                {
                    // Reads the text that returnCommentAndPop stored on the main screen's entry,
                    // and gives null until the editor has saved once.
                    navHostController
                        .currentBackStackEntryAsState()
                        .value
                        ?.savedStateHandle
                        ?.get<String>(EditCommentRoute.commentArgName)
                }
            )

            // The save callback hands the text back before popping. The close callback only pops,
            // so the main screen keeps whatever comment it had.
            npsCommentDestination(
                EditCommentRoute.route(),
                EditCommentRoute.commentArgName,
                { comment -> returnCommentAndPop(navHostController, comment) },
                { closeCommentScreen(navHostController) }
            )

            npsExtraPriceDestination(
                { reasonKey, parameterKey, price ->
                    submitExtraPrice(
                        viewModel = npsScreenViewModel,
                        navController = navHostController,
                        reasonKey = reasonKey,
                        parameterKey = parameterKey,
                        price = price
                    )
                },
                { closeExtraPriceScreen(navController = navHostController) }
            )

            // Sub-reason selections go to the view model first, and then the sheet is popped.
            subReasonsDestination { reasonKey, selectedSubReasons ->
                submitSubReasons(
                    viewModel = npsScreenViewModel,
                    navController = navHostController,
                    reasonKey = reasonKey,
                    selectedSubReasons = selectedSubReasons
                )
            }
        }
    }
}

/**
 * Handle different types of submission results
 */
private fun handleSubmissionResult(
    sollafenNavigator: TapsiNavigator,
    context: Context,
    routeNavigator: RouteNavigator,
    inAppAlertViewModel: InAppAlertViewModel,
    submissionResult: RatingEffect
) {
    when (submissionResult) {
        is RatingEffect.RatingCompleted -> {
            // A null errorMessage means no alert is shown. The flow is left in both cases.
            val errorMessage = submissionResult.errorMessage
            if (errorMessage != null) {
                inAppAlertViewModel.showAlert(alert.InAppAlert.Error(errorMessage))
            }
            navigateBack(sollafenNavigator)
        }
        is RatingEffect.TipPaymentCompleted -> {
            // Any payment URL is opened through routeNavigator before the outer back pop.
            handleSubmittedTip(
                submittedTip = submissionResult,
                context = context,
                routeNavigator = routeNavigator,
                inAppAlertViewModel = inAppAlertViewModel
            )
            navigateBack(sollafenNavigator)
        }
        // This is the only branch that does not pop, so the NPS flow stays on the back stack under
        // the rating screen.
        RatingEffect.AppStoreRatingAvailable -> {
            sollafenNavigator.navigateToScreen(SollafenScreen.General.AppStoreRating)
        }
    }
}

/**
 * Navigate back to previous screen
 */
private fun navigateBack(sollafenNavigator: TapsiNavigator) {
    sollafenNavigator.navigateToScreen(
        SollafenScreen.General.PopBackStack
    )
}

/**
 * Handle tip submission result
 */
private fun handleSubmittedTip(
    submittedTip: RatingEffect.TipPaymentCompleted,
    context: Context,
    routeNavigator: RouteNavigator,
    inAppAlertViewModel: InAppAlertViewModel
) {
    // fullUrl is null when the response has no paymentTransaction. A URL takes priority over the
    // paid-tip message, and when both URL and amount are null nothing is shown.
    val fullUrl = submittedTip.submittedTipResponse.paymentTransaction?.fullUrl()
    if (fullUrl.isNotNull()) {
        routeNavigator.navigate(fullUrl)
    } else if (submittedTip.submittedTipResponse.tip.amount.isNotNull()) {
        val message = context.getString(
            NpsR.string.end_ride_tip_paid_format,
            submittedTip.submittedTipResponse.tip.amount
        )
        inAppAlertViewModel.showAlert(InAppAlert.Text(message))
    }
}

/**
 * Navigate to safety confirmation screen
 */
private fun navigateToSafetyConfirmation(sollafenNavigator: TapsiNavigator) {
    sollafenNavigator.navigateToScreen(
        SollafenScreen.Ride.SafetyConfirmation
    )
}

/**
 * Navigate to comment screen with current comment
 */
private fun navigateToComment(
    navController: NavHostController,
    comment: String
) {
    navController.navigate(
        EditCommentRoute.getDestination(comment)
    )
}

/**
 * Return comment to previous screen and pop back stack
 */
private fun returnCommentAndPop(
    navController: NavHostController,
    comment: String
) {
    // The value must be written before popping, because previousBackStackEntry is the main screen
    // only while the editor is still on top. If the main entry is missing, the safe calls skip the
    // write and the pop still runs.
    navController
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(EditCommentRoute.commentArgName, comment)

    navController.popBackStack()
}

/**
 * Close comment screen and pop back stack
 */
private fun closeCommentScreen(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Submit extra price and navigate back
 */
private fun submitExtraPrice(
    viewModel: NpsScreenViewModel,
    navController: NavHostController,
    reasonKey: String,
    parameterKey: String,
    price: String
) {
    // The view model gets the price before the pop, so the main screen already holds the new value
    // when it is shown again.
    viewModel.onExtraPriceSubmit(reasonKey, parameterKey, price)
    navController.popBackStack()
}

/**
 * Close extra price screen and pop back stack
 */
private fun closeExtraPriceScreen(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Submit sub reasons and navigate back
 */
private fun submitSubReasons(
    viewModel: NpsScreenViewModel,
    navController: NavHostController,
    reasonKey: String,
    selectedSubReasons: List<String>
) {
    viewModel.onSubReasonsSubmit(reasonKey, selectedSubReasons)
    navController.popBackStack()
}
