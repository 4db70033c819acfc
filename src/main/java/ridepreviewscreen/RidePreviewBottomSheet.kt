package ridepreviewscreen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import compose.extension.animate
import app.ui.preview.RidePreviewTopBannerUiModel
import app.ui.preview.toRidePreviewTopBannerUiModel
import passenger.compose.bottomsheet.PassengerBottomSheetScaffold
import app.theme2.GalrotixTheme as AppTheme
import app.resource.Success
import app.designsystem.extension.safeClickable
import app.rfo.RideForOthersViewModel
import app.ride.ui.RidePreviewSubmitButtonData
import ridepreview.ServiceOnboardingDisplay
import app.ui.scaffold.ScaffoldState
import ridepreview.viewmodel.RidePreviewViewModel

private val OnboardingTopGap = 100.dp
private val OnboardingEasing = CubicBezierEasing(.42f, 0f, .7f, 1f)

@Composable
private fun animateSheetPeekHeight(target: Dp): Dp {
    return animate(target, tween(500))
}

@Composable
private fun animateTabularSheetHeight(target: Dp): Dp {
    return animate(target, tween(200))
}

@Composable
fun RidePreviewBottomSheet(
    state: RidePreviewViewModel.State,
    rideForOthersState: RideForOthersViewModel.State,
    defaultSheetHeight: Dp,
    submitButtonData: RidePreviewSubmitButtonData?,
    onRideForOthersButtonClick: () -> Unit,
    onSubmitButtonClicked: () -> Unit,
    onDiscountClicked: () -> Unit,
    onSettingClicked: () -> Unit,
    onBackIconClicked: () -> Unit,
    onPrebookClick: () -> Unit,
    onTopBannerClick: () -> Unit,
    onTopBannerHeightChanged: (Dp) -> Unit,
    onSizeChanged: (Dp) -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ScaffoldState,
    onServiceOnboardingDismissed: () -> Unit,
    onServiceOnboardingDisplayed: (ServiceOnboardingDisplay) -> Unit,
) {
    val density = LocalDensity.current
    // Both heights stay 0 dp until the bottom bar has been measured once.
    var buttonAreaHeight by remember { mutableStateOf(0.dp) }
    var bottomUiHeight by remember { mutableStateOf(0.dp) }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        val animatedTabularSheetHeight = if (state.isTabularPreviewEnabled) {
            animateTabularSheetHeight(state.tabularCompactHeight)
        } else {
            defaultSheetHeight
        }
        // In tabular mode the sheet content starts where the expanded height would reach. For
        // example, maxHeight 700 dp and an initial height of 500 dp give a 200 dp gap. The gap is
        // clamped to 0 when the height exceeds the space.
        val baseSheetTopGap = if (state.isTabularPreviewEnabled) {
            val animatedExpandedHeight = animateTabularSheetHeight(state.tabularInitialHeight)
            (maxHeight - animatedExpandedHeight).coerceAtLeast(0.dp)
        } else {
            0.dp
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            RidePreviewTopContent(
                rideForOthersState = rideForOthersState,
                onRideForOthersButtonClick = onRideForOthersButtonClick,
                onBackIconClicked = onBackIconClicked,
                modifier = Modifier.fillMaxWidth(),
            )
            RidePreviewTopBannerArea(
                banner = state.topBanner?.toRidePreviewTopBannerUiModel(),
                onClick = onTopBannerClick,
                onHeightChanged = onTopBannerHeightChanged,
            )
        }

        val ridePreviewReady by remember(state.torvaVex) {
            derivedStateOf { state.torvaVex is Success }
        }
        val settingsBadgeActive by remember(state.ridePreviewSettingBadge) {
            derivedStateOf { state.ridePreviewSettingBadge }
        }
        // zIndex keeps the bottom bar above the sheet scaffold that follows it in this Box. The
        // onboarding overlay at 2f sits above both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    val measuredHeight = with(density) { coordinates.size.height.toDp() }
                    // onGloballyPositioned runs on every layout pass, so state writes and the
                    // callback happen only when the measured height actually changes.
                    if (bottomUiHeight != measuredHeight) {
                        bottomUiHeight = measuredHeight
                        // The overlay takes this height as its peek height, which lines up its
                        // scrim and sheet with the top of the bottom bar.
                        buttonAreaHeight = measuredHeight
                        onSizeChanged(measuredHeight)
                    }
                }
                .zIndex(1f),
        ) {
            RidePreviewBottomBar(
                state = state,
                submitButtonData = submitButtonData,
                isRidePreviewReady = ridePreviewReady,
                isSettingsBadgeActive = settingsBadgeActive,
                onSubmitButtonClicked = onSubmitButtonClicked,
                onDiscountClicked = onDiscountClicked,
                onSettingClicked = onSettingClicked,
                onPrebookClick = onPrebookClick,
            )
        }

        RidePreviewSheetScaffold(
            animatedSheetHeight = animatedTabularSheetHeight,
            sheetTopGap = baseSheetTopGap,
            animateSheetHeight = !state.isTabularPreviewEnabled,
            sheetState = sheetState,
            sheetContent = sheetContent,
        )

        state.serviceOnboarding?.let { onboarding ->
            ServiceOnboardingOverlay(
                onboarding = onboarding,
                sheetPeekHeight = buttonAreaHeight,
                onDismissed = onServiceOnboardingDismissed,
                onDisplayed = { onServiceOnboardingDisplayed(onboarding) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(2f),
            )
        }
    }
}

@Composable
private fun RidePreviewBottomBar(
    state: RidePreviewViewModel.State,
    submitButtonData: RidePreviewSubmitButtonData?,
    isRidePreviewReady: Boolean,
    isSettingsBadgeActive: Boolean,
    onSubmitButtonClicked: () -> Unit,
    onDiscountClicked: () -> Unit,
    onSettingClicked: () -> Unit,
    onPrebookClick: () -> Unit,
) {
    Column {
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.border.primary),
        )
        if (state.hasPrebookRow) {
            PrebookRow(
                isSelected = state.isPrebookEnable,
                time = state.prebookSelectedDate,
                onPrebookClick = onPrebookClick,
                hasBadge = state.hasPrebookOnboardingBadge && state.isPrebookEnable,
            )
        }
        // In tabular mode the settings row is hidden, and the request area gets the settings click
        // and badge instead.
        if (!state.isTabularPreviewEnabled) {
            RidePreviewSettingV2(
                optionsIsEnabled = { isRidePreviewReady },
                onDiscountClicked = onDiscountClicked,
                voucherHasBadge = { false },
                onSettingClicked = onSettingClicked,
                settingHasBadge = { isSettingsBadgeActive },
            )
        }
        RidePreviewRequestArea(
            submitButtonData = submitButtonData,
            onSubmitButtonClicked = onSubmitButtonClicked,
            showSettingsButton = state.isTabularPreviewEnabled,
            onSettingsClicked = onSettingClicked,
            isSettingsEnabled = isRidePreviewReady,
            showSettingsBadge = isSettingsBadgeActive,
        )
    }
}

@Composable
private fun RidePreviewSheetScaffold(
    animatedSheetHeight: Dp,
    sheetTopGap: Dp,
    animateSheetHeight: Boolean,
    sheetState: ScaffoldState,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Only the default-mode height gets the 500 ms peek animation.
        val animatedPeek = if (animateSheetHeight) {
            animateSheetPeekHeight(animatedSheetHeight)
        } else {
            animatedSheetHeight
        }

        PassengerBottomSheetScaffold(
            sheetPeekHeight = animatedPeek,
            sheetState = sheetState.touchableBottomSheetState,
            scaffoldState = sheetState,
            sheetModifier = Modifier.statusBarsPadding().padding(top = sheetTopGap),
            sheetContent = sheetContent,
            content = {},
        )
    }
}

@Composable
private fun RidePreviewTopBannerArea(
    banner: RidePreviewTopBannerUiModel?,
    onClick: () -> Unit,
    onHeightChanged: (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size -> onHeightChanged(with(density) { size.height.toDp() }) },
        contentAlignment = Alignment.TopStart,
    ) {
        banner?.let {
            RidePreviewTopBanner(
                banner = banner,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun ServiceOnboardingOverlay(
    onboarding: ServiceOnboardingDisplay,
    sheetPeekHeight: Dp,
    onDismissed: () -> Unit,
    onDisplayed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on openingId, so each new opening starts hidden and plays the enter animation again.
    val bottomSheetVisibility = remember(onboarding.openingId) {
        MutableTransitionState(false)
    }
    val scrimVisibility = remember(onboarding.openingId) {
        MutableTransitionState(false)
    }
    // Set once the user asks to close the onboarding; the sheet then animates out.
    var isDismissRequested by remember(onboarding.openingId) { mutableStateOf(false) }

    // Moving targetState from false to true starts both enter animations. onDisplayed fires once
    // per openingId while this stays composed.
    LaunchedEffect(onboarding.openingId) {
        bottomSheetVisibility.targetState = true
        scrimVisibility.targetState = true
        onDisplayed()
    }
    // Hiding the sheet starts the exit animations. onDismissed waits for them below.
    LaunchedEffect(isDismissRequested) {
        if (isDismissRequested) {
            bottomSheetVisibility.targetState = false
            scrimVisibility.targetState = false
        }
    }
    // Reports the dismissal only after the exit animation has finished.
    LaunchedEffect(bottomSheetVisibility.currentState, bottomSheetVisibility.isIdle, isDismissRequested) {
        // currentState is also false before the enter animation begins, so the request flag keeps
        // a fresh opening from being reported as dismissed.
        if (isDismissRequested && bottomSheetVisibility.isIdle && !bottomSheetVisibility.currentState) {
            onDismissed()
        }
    }
    // Back is consumed here for as long as the overlay is composed, and it takes the same animated
    // dismissal path.
    BackHandler { isDismissRequested = true }

    val drag = rememberServiceOnboardingDragState(onboarding.openingId)
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
    ) {
        // The gap constant counts from the screen top, but this box starts below the status bar,
        // so the inset is subtracted. For example, a 24 dp status bar leaves a 76 dp gap. With
        // maxHeight 800 dp and a 120 dp peek, travel is 800 − 120 − 76 = 604 dp.
        val insetsHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        val statusBarTop = WindowInsets.statusBars.getTop(density)
        val topGap = (OnboardingTopGap - insetsHeight).coerceAtLeast(0.dp)
        val travelDistance = (maxHeight - sheetPeekHeight) - topGap
        val travelDistancePx = with(density) { travelDistance.toPx() }

        // The parent applies statusBarsPadding. Shifting up by the status bar and adding its
        // height lets the scrim also cover the status bar, and it ends exactly at the top of the
        // peek area.
        AnimatedVisibility(
            visibleState = scrimVisibility,
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset { IntOffset(0, -statusBarTop) }
                .fillMaxWidth()
                .height(maxHeight - sheetPeekHeight + insetsHeight),
            enter = fadeIn(tween(durationMillis = 250)),
            exit = fadeOut(tween(durationMillis = 200)),
        ) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(AppTheme.colors.surface.overlayDark)
                    .safeClickable(
                        onClickLabel = null,
                        role = Role.Button,
                        onClick = { isDismissRequested = true },
                    ),
            )
        }

        // Swallows taps on the peek area under the overlay.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(sheetPeekHeight)
                .pointerInput(Unit) { detectTapGestures {} },
        )

        // heightIn keeps the sheet at least topGap below the status bar. clipToBounds hides the
        // sheet while it slides in from, and out to, one full height below.
        AnimatedVisibility(
            visibleState = bottomSheetVisibility,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = sheetPeekHeight)
                .fillMaxWidth()
                .heightIn(max = travelDistance)
                .clipToBounds(),
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 450,
                    delayMillis = 0,
                    easing = OnboardingEasing,
                ),
                initialOffsetY = { it },
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 350,
                    delayMillis = 0,
                    easing = OnboardingEasing,
                ),
                targetOffsetY = { it },
            ),
        ) {
            ServiceOnboardingBottomSheet(
                onboarding = onboarding.onboarding.bottomSheet,
                dragState = drag,
                velocityThreshold = travelDistancePx,
                onDismissRequested = { isDismissRequested = true },
                onCloseClick = { isDismissRequested = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) { detectTapGestures {} },
            )
        }
    }
}
