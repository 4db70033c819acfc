/*
 * Hosts the ride history flow as one navigation graph whose screens can also open as bottom
 * sheets, starting on a single ride's details when a ride id is given and on the ride list
 * otherwise. Screens pass results and payloads through the savedStateHandle of back stack entries:
 * the sender writes to the current entry and then navigates, and a dialog writes to the previous
 * entry before popping. The list and the cancellation warning receive the same PreBookViewModel
 * instance. Requesting a new ride leaves this graph and goes through the app-level navigator.
 */
package ride.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.core.R
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator as TapsiNavigator
import app.addshortcut.addShortcutRoute
import app.designsystem.extension.LocalActivity
import compose.extension.SollafenAnimatedNavHost
import app.ride.navigation.LocalSollafenNavigator
import app.statusbar.ChangeStatusBarStyle
import app.theme2.GalrotixTheme
import analytics4.log
import deeplink.DeepLinkDefinition
import driverpicture.driverPictureRoute
import driverpicture.navigateToDriverPictureRoute
import navigation.WithNavigation
import navigation.navigateAsSingleTop
import prebook.ui.PreBookViewModel
import cancelprebook.cancelPrebookRequestDialogRoute
import prebookcancellationwarning.prebookCancellationWarningRoute
import ride.history.RideHistoryRoute.MoreOptionsRoute
import ride.history.RideHistoryRoute.CancelPrebookDialogRoute
import ride.history.RideHistoryRoute.PrebookCancellationWarningRoute
import ride.history.RideHistoryRoute.RideDetailsRoute
import ride.history.RideHistoryRoute.RideListRoute
import ride.history.RideHistoryRoute.RideReceiptRoute
import triphistory.viewReceiptClickEvent
import ridehistory.moreoptions.moreOptionsRoute
import app.ride.ui2.RideLocationDetailsUiModel
import ridehistory.ui.ridedetails.rideDetailsRoute
import ridehistory.ui.ridelist.rideListRoute
import ridereceipt.RideReceipt
import ridereceipt.rideReceiptRoute
import ui.snackbar.localToast as LocalToast

/**
 * Host for the whole graph of RideHistory module.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun RideHistoryNavGraph(rideId: String?, fromDeepLink: Boolean) {
    // Opens the request screen with a ride preview of the given origin and destinations
    fun onRequestRideClick(
        sollafenNavigator: TapsiNavigator,
        rideLocationDetailsUiModel: RideLocationDetailsUiModel
    ) {
        // Only the origin and destinations change from call to call, because every other
        // positional argument is a constant. Destinations keep their list order, so the preview
        // shows the stops in the order the ride had them.
        val deepLink = DeepLinkDefinition.createForRidePreview(
            origin = rideLocationDetailsUiModel.origin.location.toLatLng(),
            destination = rideLocationDetailsUiModel.destinations.map { it.location.toLatLng() },
            null,
            null,
            0,
            false,
            false
        )
        // The app-wide navigator is the receiver here, not this graph's NavController. The request
        // screen therefore opens on the app's screen stack, and the history back stack is not
        // touched.
        with(sollafenNavigator) {
            navigateToScreen(
                SollafenScreen.Request.Home(deepLink)
            )
        }
    }

    // The activity can be null. Callers use ?. so back presses that fall through to the activity
    // are skipped when there is none.
    val sollafenActivity = LocalActivity.current
    // The sheet starts hidden and has no half-expanded stop. Bottom-sheet destinations are
    // therefore either fully open or closed.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // The navigator is read from the composition local here, outside the builder. The navigation
    // callbacks capture this value.
    val sollafenNavigator = LocalSollafenNavigator.current
    // Remembering the navigator gives WithNavigation the same instance, tied to this sheet state,
    // on every recomposition. A new instance on each pass would lose track of which sheet is
    // showing.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(bottomSheetState)
    }

    // Forces a white status bar while this graph is shown. This matches the padding applied below
    // the status bar.
    ChangeStatusBarStyle(R.color.white)

    // The graph is padded below the status bar, fills the screen and paints the primary surface
    // colour behind every destination. navController is scoped to this graph.
    WithNavigation(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary),
        navigator = bottomSheetNavigator
    ) { navController ->
        val prebookViewModel: PreBookViewModel = koinViewModel()
        // The toast and context are captured for the cancel-prebook result. On success, that
        // dialog marks "prebook_canceled_result" as true on the previous entry, shows a localized
        // success toast and then pops itself.
        val toast = LocalToast.current
        val context = LocalContext.current
        // Keyed on rideId, so the start route is recomputed only when the id changes. For example,
        // an id of "42" starts on the details route for 42, while null, "" or "  " all start on
        // the list.
        val startDestination: String = remember(rideId) {
            if (!rideId.isNullOrBlank()) {
                // When details is the start destination, popBackStack finds nothing to pop. Its
                // back handler then falls back to the activity, which leaves the flow instead of
                // showing the list.
                RideDetailsRoute.getDestination(rideId)
            } else {
                // When the flow starts on the list, back from the list always goes straight to the
                // activity.
                RideListRoute.route()
            }
        }


        // The builder lambda is remembered against every value it captures, so the graph is
        // rebuilt only when one of them changes. List items open details as a single-top
        // destination. Before navigating, the more-options payload is stored under
        // "more_options_data" and the receipt under the receipt key, both in the current entry.
        // The receipt screen then reads its receipt from previousBackStackEntry. The add-shortcut
        // screen writes the entered title to the previous entry under the shortcut title key
        // before popping. Dismiss actions pop once.
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = startDestination,
            builder = remember(
                prebookViewModel,
                navController,
                sollafenActivity,
                rideId,
                fromDeepLink,
                sollafenNavigator,
                toast,
                context
            ) {
                {
                    //Ride List Screen
                    rideListRoute(
                        getPrebookViewModel = {
                            return@rideListRoute prebookViewModel
                        },
                        onItemClick = {
                            navController.navigateAsSingleTop(
                                RideDetailsRoute.getDestination(it.id)
                            )
                        },
                        onMoreOptionsClick = {
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "more_options_data",
                                it
                            )
                            navController.navigateAsSingleTop(MoreOptionsRoute.route())
                        },
                        onCancelPrebookedRideClick = {
                            navController.navigateAsSingleTop(
                                PrebookCancellationWarningRoute.getDestination(
                                    it
                                )
                            )
                        },
                        onBackPressed = { sollafenActivity?.onBackPressed() },
                        onCancelPrebookClick = { serviceKey, id ->
                            navController.navigateAsSingleTop(
                                CancelPrebookDialogRoute.getDestination(serviceKey, id)
                            )
                        }
                    )
                    //Ride Details Screen
                    rideDetailsRoute(
                        getSavedStateHandle = {
                            navController.currentBackStackEntryAsState().value?.savedStateHandle
                        },
                        initialRideId = rideId,
                        showOptions = fromDeepLink,
                        onShowReceiptClick = {
                            log(viewReceiptClickEvent)
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                RideReceiptRoute.getRideReceiptKey(),
                                it
                            )
                            navController.navigateAsSingleTop(RideReceiptRoute.route())
                        },
                        onDriverPictureClick = { navController.navigateToDriverPictureRoute(it) },
                        onRequestRideClick = { destination ->
                            onRequestRideClick(
                                sollafenNavigator,
                                destination
                            )
                        },
                        onBackPressed = {
                            if (!navController.popBackStack())
                                sollafenActivity?.onBackPressed()
                        }
                    )
                    //Ride Receipt Screen
                    rideReceiptRoute(
                        getRideReceipt = {
                            navController.previousBackStackEntry?.savedStateHandle?.get<RideReceipt>(
                                RideReceiptRoute.getRideReceiptKey()
                            )
                        },
                        onDismissClick = { navController.popBackStack() })

                    //Add shortcut screen
                    addShortcutRoute(
                        onAddButtonClicked = {
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                RideDetailsRoute.getShortcutTitleKey(),
                                it
                            )
                            navController.popBackStack()
                        },
                        onDismissClick = {
                            navController.popBackStack()
                        })

                    //Prebook Cancellation Warning screen
                    prebookCancellationWarningRoute(getPrebookViewModel = {
                        prebookViewModel
                    }, onDismissClick = {
                        navController.popBackStack()
                    })

                    //Enlarged picture Screen
                    driverPictureRoute(
                        onCloseClicked = {
                            navController.popBackStack()
                        }
                    )

                    //More options Screen
                    moreOptionsRoute(
                        onRequestRideClick = { destination ->
                            onRequestRideClick(
                                sollafenNavigator,
                                destination
                            )
                        },
                    )

                    //Cancel prebook screen
                    cancelPrebookRequestDialogRoute(onPrebookCanceled = {
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            key = "prebook_canceled_result",
                            value = true
                        )
                        toast.value.success(context.getString(R.string.prebook_cancel_request_toast))
                        navController.popBackStack()
                    })
                }
            }
        )


    }

}
