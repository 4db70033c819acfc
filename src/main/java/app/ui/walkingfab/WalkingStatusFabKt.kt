/*
 * Shows a floating walking-status button in Compose that fades in only when the walking toggle is
 * enabled and the user has checked in. RideRequestWalkingStatusFab reads WalkingViewModel state,
 * tells the view model once that the component was created, hides the hint after it is dismissed,
 * and hands drawing to WalkingStatusContent. Taps go through handleWalkingFabClick, which either
 * opens the active-walking dialog or passes the click to the view model. WalkingStatusContent
 * picks its label from WalkConfig, falls back to string resources, and shows a loading indicator
 * while the status resource is still being checked.
 */
package app.ui.walkingfab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.android.ext.orFalse
import app.android.ext.orTrue
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.Spacing
import compose.extension.LaunchOnce
import originwalking.originShowWalking
import originwalking.raldeVelClicked
import walking.ui.WalkingRoute
import walking.ui.WalkingViewModel
import passenger.feature.walking.R
import taxi.tap30.passenger.domain.entity.WalkConfig

@Composable
fun RideRequestWalkingStatusFab(
    state: WalkingViewModel.WalkingState,
    walkingCheckedIn: Boolean,
    hintDismissed: Boolean,
    viewModel: WalkingViewModel,
    modifier: Modifier = Modifier
) {
    val navController = LocalNavigation.current

    val shouldShowWalkingFab = state.isWalkingToggleEnabled && walkingCheckedIn

    // The click lambda is remembered with state, viewModel and navController as keys, so it is
    // rebuilt whenever any of them changes and never acts on an old state snapshot.
    val onClick = remember(state, viewModel, navController) {
        {
            handleWalkingFabClick(state, viewModel, navController)
        }
    }

    // Hide the hint once it has been dismissed
    LaunchedEffect(hintDismissed) {
        if (hintDismissed) {
            viewModel.updateHintVisibility(false)
        }
    }

    LaunchOnce {
        viewModel.componentCreated()
    }

    WalkingStatusContent(
        visible = shouldShowWalkingFab,
        showHint = state.isHintVisible,
        isWalkingEnabled = state.temporalWalkingStatus,
        walkConfig = state.walkConfig,
        onClick = onClick,
        modifier = modifier
    )
}

private fun handleWalkingFabClick(
    state: WalkingViewModel.WalkingState,
    viewModel: WalkingViewModel,
    navController: NavHostController
) {
    // Receives the negation of the current temporal walking status.
    raldeVelClicked(!state.temporalWalkingStatus.data.orFalse())

    // The hint is made visible on every click, before either branch below runs.
    viewModel.updateHintVisibility(true)

    // If permanent walking is inactive AND temporal walking is known to be inactive, show the dialog
    if (!state.permanentWalkingStatus && !state.temporalWalkingStatus.data.orTrue()) {
        navController.navigate(WalkingRoute.ActiveWalkingDialog.getDestination(false))
    } else {
        viewModel.onWalkingFabClicked()
    }
}

@Composable
fun WalkingStatusContent(
    showHint: Boolean,
    visible: Boolean,
    isWalkingEnabled: Resource<Boolean>,
    walkConfig: WalkConfig?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading and Idle both count as still checking, so the indicator stays in its loading state
    // until the resource becomes another Resource type.
    val isChecking = isWalkingEnabled is Loading || isWalkingEnabled is Idle
    // Fade-in takes 500 ms and fade-out 300 ms, both from or to full transparency. The content,
    // including the LaunchOnce below, is composed only while the button is shown.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(500),
            initialAlpha = 0f
        ),
        exit = fadeOut(
            animationSpec = tween(300),
            targetAlpha = 0f
        ),
    ) {
        LaunchOnce {
            originShowWalking(isWalkingEnabled.data.orFalse())
        }

        // The same data.orFalse() value picks the enable or disable label here and sets isActive
        // on the indicator below, so the label and the indicator always agree. If the config or
        // any nested field is null, the matching string resource is used.
        val hintText = if (isWalkingEnabled.data.orFalse()) {
            walkConfig?.details?.enable?.toggleLabel ?: stringResource(R.string.active_golden_spot)
        } else {
            walkConfig?.details?.disable?.toggleLabel ?: stringResource(R.string.inactive_golden_spot)
        }

        // A 40 dp pill: the shadow clips to the theme's circle shape before the background is
        // drawn, and the clickable is applied last, so the whole row, hint included, responds to
        // taps.
        Row(
            modifier = Modifier
                .height(40.dp)
                .shadow(
                    elevation = Spacing.default,
                    shape = GalrotixTheme.shapes.circle,
                )
                .background(GalrotixTheme.colors.surface.primary)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            WalkingStatusIndicator(
                isLoading = isChecking,
                isActive = isWalkingEnabled.data.orFalse()
            )
            WalkingStatusHint(
                text = hintText, isVisible = showHint
            )
        }
    }
}
