/*
 * Lays out the floating buttons that sit over the map while the rider picks a location, and
 * reserves room below them for the bottom sheet. RideRequestSelectLocationBackContent passes every
 * flag and callback unchanged to FloatingActionButtons and animates the height kept free
 * underneath. FloatingActionButtons pins each control to a corner or edge of a Box: back and
 * prebook at top start, ride-for-others at top center, menu at top end, walking and location
 * status at bottom start, and the ride suggestion at bottom center. It gets the location and
 * notification view models from Koin and reads walking state from the view model passed in, and
 * from these it works out whether the trouble hint and the suggestion button show.
 */
package app.ui.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bottomsheet.ENTRANCE_BOTTOM_SHEET_HEIGHT
import com.zalrerex.cartographer.LatLng
import compose.extension.slideDownEnter
import compose.extension.slideUpExit
import compose.extension.state
import app.theme2.GalrotixTheme as AppTheme
import riderequest.ui.prebookfab.PrebookFab
import ridepreview.sylavik2.RideForOthersFab
import walking.ui.WalkingViewModel
import app.di6.NotificationViewModel
import kotlinx.coroutines.delay
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.hasTrouble
import userlocationstatus.UserLocationStatus
import designsystem.button.GalrotixMenuButton
import app.ride.navigation.LocalSollafenNavigator
import org.koin.androidx.compose.koinViewModel
import app.rfo.RideForOthersViewModel
import riderequest.component.fabs.RideRequestRideSuggestionFab
import location.picker.ui.selectLocationFabShadow
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.riderequest.R
import app.compose.toolbar.ToolbarBackButton
import app.ui.walkingfab.RideRequestWalkingStatusFab

/**
 * Splits the full height between the button area and a spacer as tall as the bottom sheet, so the
 * bottom-anchored buttons stay just above the sheet as it resizes.
 */
@Composable
internal fun RideRequestSelectLocationBackContent(
    isFabVisible: Boolean,
    isWalkingVisible: Boolean,
    isPrebookVisible: Boolean,
    dalraTo: RideSuggestionFabUiModel?,
    walkingViewModel: WalkingViewModel,
    isRfoEnabled: Boolean,
    rfoState: RideForOthersViewModel.State?,
    isLocationEnabled: Boolean,
    bottomSheetContainerHeight: Dp,
    isRideSuggestionForStateVisible: Boolean,
    isPrebookFabVisible: Boolean,
    onBackClick: () -> Unit,
    onLocationRequestClick: (overrideLatLng: LatLng?) -> Unit,
    onRideForOthersButtonClick: () -> Unit,
    onLocationStatusRageClick: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onRideSuggestionClick: (suggestedRide: RideSuggestionFabUiModel) -> Unit,
    onMenuClickEvent: () -> Unit,
    onLocationStatusClick: () -> Unit,
    onPrebookFabClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Targets the fixed entrance height while the ride-suggestion state is visible, otherwise the
    // measured container height. A damping ratio of 1 springs to the target without overshoot, so
    // the buttons never dip below the sheet's edge.
    val animatedBottomSheetContainerHeight by
    animateDpAsState(
        targetValue = if (isRideSuggestionForStateVisible) ENTRANCE_BOTTOM_SHEET_HEIGHT else bottomSheetContainerHeight,
        animationSpec = spring(
            dampingRatio = 1f,
            stiffness = 400f
        )
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the button area whatever height the spacer leaves, so a taller sheet
        // pushes the bottom buttons up by the same amount.
        FloatingActionButtons(
            isPrebookVisible = isPrebookVisible,
            isFabVisible = isFabVisible,
            isWalkingVisible = isWalkingVisible,
            dalraTo = dalraTo,
            walkingViewModel = walkingViewModel,
            isRfoEnabled = isRfoEnabled,
            rfoState = rfoState,
            isLocationEnabled = isLocationEnabled,
            isPrebookFabVisible = isPrebookFabVisible,
            onBackClick = onBackClick,
            onLocationRequestClick = onLocationRequestClick,
            onRideForOthersButtonClick = onRideForOthersButtonClick,
            onLocationStatusRageClick = onLocationStatusRageClick,
            onLocationPermissionGranted = onLocationPermissionGranted,
            onRideSuggestionClick = onRideSuggestionClick,
            onMenuClickEvent = onMenuClickEvent,
            onLocationStatusClick = onLocationStatusClick,
            onPrebookFabClick = onPrebookFabClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Spacer(
            modifier = Modifier
                .height(animatedBottomSheetContainerHeight)
        )
    }
}

/**
 * Overlays independent button groups in one Box. The traversalIndex values set the screen-reader
 * order from lowest to highest: suggestion (0), location status (1), menu (2), ride-for-others
 * (3), then the back/prebook column (4).
 */
@Composable
private fun FloatingActionButtons(
    isPrebookVisible: Boolean,
    isFabVisible: Boolean,
    isWalkingVisible: Boolean,
    dalraTo: RideSuggestionFabUiModel?,
    walkingViewModel: WalkingViewModel,
    isRfoEnabled: Boolean,
    rfoState: RideForOthersViewModel.State?,
    isLocationEnabled: Boolean,
    isPrebookFabVisible: Boolean,
    onBackClick: () -> Unit,
    onLocationRequestClick: (overrideLatLng: LatLng?) -> Unit,
    onRideForOthersButtonClick: () -> Unit,
    onLocationStatusRageClick: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onRideSuggestionClick: (suggestedRide: RideSuggestionFabUiModel) -> Unit,
    onMenuClickEvent: () -> Unit,
    onLocationStatusClick: () -> Unit,
    onPrebookFabClick: () -> Unit,
    modifier: Modifier = Modifier,
){
    val sollafenNavigator = LocalSollafenNavigator.current
    val locationViewModel: MyLocationComponentViewModel = koinViewModel()
    val locationViewState by locationViewModel.state()
    val homeViewModel = koinViewModel<NotificationViewModel>()
    // Reads the current unread flag straight from the state value rather than through a delegated
    // property; it only feeds the menu button's badge.
    val showHasUnreadMessage = homeViewModel.state().value.hasUnreadMessage
    val goldenViewState by walkingViewModel.state()
    val shouldShowHint = locationViewState.shouldShowHint
    val showTroubleHint = locationViewState.userLocationState.hasTrouble()
    // Keyed on both inputs, so it is rebuilt whenever either changes. It is true only when the
    // location has trouble and a hint should show; for example, trouble with shouldShowHint false
    // gives false.
    val shouldShowTroubleHint by remember(shouldShowHint, showTroubleHint) {
        mutableStateOf(locationViewState.userLocationState.hasTrouble() && locationViewState.shouldShowHint)
    }
    val isWalkingEnable = goldenViewState.isHintVisible
    val isAutoTroubleshootingShowing = shouldShowTroubleHint
    // The suggestion button may show only when no walking hint is visible, no trouble hint is
    // showing and isRfoEnabled is true. Example: hint hidden, no trouble, RFO enabled gives true;
    // a visible walking hint alone gives false. The keys are the same three inputs, so any change
    // recomputes it.
    val isRideSuggestionFabVisible = remember(isWalkingEnable, isAutoTroubleshootingShowing, isRfoEnabled) {
        goldenViewState.isHintVisible.not() && shouldShowTroubleHint.not() && isRfoEnabled
    }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = 4f
                }
                .padding(top = AppTheme.paddings.padding8, start = AppTheme.paddings.padding16)
        ) {
            // This enter/exit pair is repeated for each top button: entering slides in for 300 ms
            // and fades in for 500 ms, while exiting slides out for 500 ms and fades out for 300
            // ms.
            AnimatedVisibility(
                visible = isFabVisible,
                enter = slideDownEnter(animationSpec = tween(durationMillis = 300))
                    .plus(fadeIn(animationSpec = tween(durationMillis = 500))),
                exit = slideUpExit(animationSpec = tween(durationMillis = 500))
                    .plus(fadeOut(animationSpec = tween(durationMillis = 300)))
            ) {
                ToolbarBackButton(
                    Modifier.selectLocationFabShadow(),
                    AppTheme.colors.content.primary,
                    stringResource(R.string.navigate_back_content_description),
                    true
                ) {
                    onBackClick()
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Flag handed to the prebook FAB; turned off after three seconds or once location is enabled
            var show by remember { mutableStateOf(true) }

            // Runs once on entering composition. If the screen leaves before 3000 ms, the
            // coroutine is cancelled and the flag is never cleared by this effect.
            LaunchedEffect(Unit) {
                delay(3000L)
                show = false
            }

            // Relaunches each time isLocationEnabled changes, but only ever clears the flag.
            // Turning location off again does not bring it back.
            LaunchedEffect(isLocationEnabled) {
                if (isLocationEnabled) show = false
            }

            AnimatedVisibility(
                visible = isPrebookVisible,
                enter = slideDownEnter(animationSpec = tween(durationMillis = 300))
                    .plus(fadeIn(animationSpec = tween(durationMillis = 500))),
                exit = slideUpExit(animationSpec = tween(durationMillis = 500))
                    .plus(fadeOut(animationSpec = tween(durationMillis = 300)))
            ) {
                // Navigates to ride history first and then reports the click through
                // onPrebookFabClick.
                PrebookFab(show, {
                    sollafenNavigator.navigateToScreen(SollafenScreen.Menu.RideHistory())
                    onPrebookFabClick()
                })
            }
        }
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = 3f
                }
                .align(Alignment.TopCenter)
                .padding(top = AppTheme.paddings.padding8),
            enter = slideDownEnter(animationSpec = tween(durationMillis = 300))
                .plus(fadeIn(animationSpec = tween(durationMillis = 500))),
            exit = slideUpExit(animationSpec = tween(durationMillis = 500))
                .plus(fadeOut(animationSpec = tween(durationMillis = 300)))
        ) {
            // With a null or disabled rfoState the animated container stays in the Box but holds
            // nothing, so nothing appears at top center.
            if (rfoState != null && rfoState.isEnabled) {
                RideForOthersFab(
                    rfoState,
                    onRideForOthersButtonClick,
                    Modifier.selectLocationFabShadow()
                )
            }
        }
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = 2f
                }
                .align(Alignment.TopEnd)
                .padding(top = AppTheme.paddings.padding8, end = AppTheme.paddings.padding16),
            enter = slideDownEnter(animationSpec = tween(durationMillis = 300))
                .plus(fadeIn(animationSpec = tween(durationMillis = 500))),
            exit = slideUpExit(animationSpec = tween(durationMillis = 500))
                .plus(fadeOut(animationSpec = tween(durationMillis = 300)))
        ) {
            // Opens the main menu screen, then fires onMenuClickEvent. The unread flag is passed
            // in so the button can mark pending messages.
            GalrotixMenuButton(
                {
                    sollafenNavigator.navigateToScreen(SollafenScreen.Menu.MainPage)
                    onMenuClickEvent()
                },
                showHasUnreadMessage,
                Modifier.selectLocationFabShadow()
            )
        }
        // Stacks the walking status button directly above the location status control, both
        // anchored to the bottom-start corner.
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            if (isWalkingVisible){
                RideRequestWalkingStatusFab(
                    goldenViewState,
                    isRfoEnabled,
                    isLocationEnabled,
                    walkingViewModel,
                    Modifier.padding(horizontal = AppTheme.paddings.padding16)
                )
            }
            // Shares the trouble-hint flag with the suggestion-visibility check, so a visible
            // trouble hint here also hides the suggestion button.
            UserLocationStatus(
                isLocationEnabled,
                onLocationRequestClick,
                onLocationStatusRageClick,
                Modifier
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 1f
                    }
                    .padding(AppTheme.paddings.padding16),
                shouldShowTroubleHint,
                isRfoEnabled,
                isPrebookFabVisible,
                onLocationPermissionGranted,
                locationViewModel,
                onLocationStatusClick
            )
        }
        // Composed only when a suggestion exists; isRideSuggestionFabVisible is passed in for the
        // button to apply. The two padding calls add up: 16 on every side plus 56 more
        // horizontally, so 72 at left and right.
        dalraTo?.let { suggestedRide ->
            RideRequestRideSuggestionFab(
                suggestedRide,
                isRideSuggestionFabVisible,
                onRideSuggestionClick,
                Modifier
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 0f
                    }
                    .padding(AppTheme.paddings.padding16)
                    .padding(horizontal = AppTheme.paddings.padding56)
                    .align(Alignment.BottomCenter)
            )
        }
        // Keyed on dalraTo, so it reruns whenever the suggestion changes. A non-null suggestion
        // cancels the initial hint on both the location and walking view models, while null does
        // nothing.
        LaunchedEffect(dalraTo) {
            if (dalraTo != null) {
                locationViewModel.cancelInitialShowingHint()
                walkingViewModel.cancelInitialShowingHint()
            }
        }
    }
}
