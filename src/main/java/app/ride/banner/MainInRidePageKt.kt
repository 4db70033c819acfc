@file:OptIn(ExperimentalMaterialApi::class, ExperimentalCoroutinesApi::class)

package app.ride.banner

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ride.mapping2.calculateBottomSheetExpansionFraction
import ride.mapping2.getDimAlpha
import compose.extension.BackHandlerOnResumed
import app.designsystem.extension.animate
import compose.extension.state
import compose.extension.topStatusBarPadding
import app.resource.Success
import app.compose.utils.HandleViewModelEffects
import app.view.util.openUrl
import app.favorite.addfavorite.FavoriteAddResultViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.di6.NotificationViewModel
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import app.coriderjusticeui.CoRiderJusticeViewModel
import coriderjustice.ui.components.CoRiderJusticeCardType
import coriderjustice.ui.components.CoRiderJusticeSuccessCard
import app.corider.rating2.CoRiderRatingQuestion
import ui.finding.FavoriteSuggestionFab
import ride.ui.model.AcDemandToast
import ride.ui.model.FabItem
import route.RouteConfig
import safetyquestion.SafetyQuestionContainer
import safetyquestion.SafetyQuestionViewModel
import ui.controller.ride.InRideTopSection
import com.zalrerex.cartographer.LatLng
import app.ui.scaffold.rememberTouchableBottomSheetScaffoldState
import app.ui.scaffold.rememberTouchableBottomSheetState
import designsystem.components.ActionBarButton
import designsystem.components.GalrotixFab
import designsystem.components.ImageSource
import passenger.compose.bottomsheet.PassengerBottomSheetScaffold
import app.theme2.GalrotixTheme as AppTheme2
import ui.snackbar.localToast as LocalToast
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.ui.fab.api.FabSuggestion

val DefaultItemHeight: Dp = 56.dp

@SuppressLint("MemberExtensionConflict")
@Composable
fun MainInRidePage(
    bottomSheetViewModel: InRideBottomSheetViewModel,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onRouteClicked: (Int, RouteConfig) -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverCallClicked: () -> Unit,
    onDriverPictureClicked: () -> Unit,
    onMenuButtonClicked: () -> Unit,
    onBackIconClicked: () -> Unit,
    onSafetyClicked: () -> Unit,
    onFeedbackShown: () -> Unit,
    onFavSuggestionFabShown: () -> Unit,
    onSafetyGuideClicked: () -> Unit,
    onAutoShareRideClicked: () -> Unit,
    onBottomSheetExpanded: () -> Unit,
    onLocationRequestClicked: (LatLng) -> Unit,
    modifier: Modifier = Modifier,
    onAcceptWaitingTimeSuggestionClick:()->Unit,
    onAddDestinationFavoriteFabClick: (Double, Double) -> Unit
) {
    Box {
        val bottomSheetTopBarViewModel = koinViewModel<RideRedesignedBottomSheetTopBarViewModel>()
        val coRiderJusticeViewModel = koinViewModel<CoRiderJusticeViewModel>()
        val favoriteAddResultViewModel = koinViewModel<FavoriteAddResultViewModel>()
        val notificationViewModel = koinViewModel<NotificationViewModel>()

        val favoriteAddResultState by favoriteAddResultViewModel.state()
        val state by bottomSheetViewModel.state()
        val bottomSheetTopBarState by bottomSheetTopBarViewModel.state()
        val coRiderJusticeState by coRiderJusticeViewModel.state()
        val hasUnreadMessage = notificationViewModel.state().value.hasUnreadMessage
        val appNavigation = LocalSollafenNavigator.current

        // The sheet always starts collapsed when this page enters composition.
        val bottomSheetState = rememberTouchableBottomSheetState(BottomSheetValue.Collapsed)
        val bottomSheetScaffoldState =
            rememberTouchableBottomSheetScaffoldState(touchableBottomSheetState = bottomSheetState)

        // This runs only when resultStatus changes, and reacts only when the new status is
        // Success.
        LaunchedEffect(favoriteAddResultState.resultStatus) {
            if (favoriteAddResultState.resultStatus is Success<*>) {
                bottomSheetTopBarViewModel.onAddFavoriteResultLoaded()
            }
        }

        val context = LocalContext.current

        // The link is opened and then reported back, so the view model can consume it. The effect
        // reruns only when showLink changes.
        LaunchedEffect(bottomSheetTopBarState.showLink) {
            val showLink = bottomSheetTopBarState.showLink
            if (showLink != null) {
                openUrl(context, showLink)
                bottomSheetTopBarViewModel.onLinkShowed()
            }
        }

        // The location is forwarded and then reported back, so the view model can consume it.
        LaunchedEffect(bottomSheetTopBarState.showFavoriteSuggestionLocation) {
            val location = bottomSheetTopBarState.showFavoriteSuggestionLocation
            if (location != null) {
                onAddDestinationFavoriteFabClick(location.latitude, location.longitude)
                bottomSheetTopBarViewModel.onFavoriteSuggestionLocationShowed()
            }
        }

        LaunchedEffect(bottomSheetState) {
            // The callback fires once for each change into the expanded state. Because of the
            // filter, collapsing never triggers it. The effect is keyed on the state object, so it
            // restarts only if that object is replaced.
            snapshotFlow { bottomSheetState.isExpanded }
                .distinctUntilChanged()
                .filter { it }
                .collect { onBottomSheetExpanded() }
        }

        LaunchedEffect(bottomSheetState) {
            // The sheet counts as fully expanded only when it is heading to Expanded and the
            // fraction has reached 1. distinctUntilChanged means the view model sees only the
            // flips between true and false, not every drag frame.
            snapshotFlow { bottomSheetState.progress.fraction to bottomSheetState.progress.to }
                .mapLatest { (fraction, targetValue) ->
                    targetValue == BottomSheetValue.Expanded && fraction >= 1f
                }
                .distinctUntilChanged()
                .collect { isFullyExpanded ->
                    bottomSheetTopBarViewModel.onBottomSheetExpandedChanged(isFullyExpanded)
                }
        }

        val collapsedHeightInRem = state.bottomSheetStatusPeekHeightInDp

        // Peek height of the sheet, recalculated when the status height or the guide expansion changes
        val sectionOffsetPx by remember(
            collapsedHeightInRem,
            bottomSheetTopBarState.isGuideExpanded
        ) {
            // collapsedHeightInRem is not passed to the call. It serves only as a remember key, so
            // the peek height is recomputed when the status height changes.
            derivedStateOf {
                bottomSheetViewModel.calculateBottomSheetPeekHeight(
                    bottomSheetTopBarState.isGuideExpanded
                ).dp
            }
        }

        // The status-bar padding is added here, and the total feeds both the scaffold peek height
        // and the dim calculation.
        val collapsedSheetHeightInDp = sectionOffsetPx + topStatusBarPadding()

        val scaffoldState = bottomSheetScaffoldState.drawerState

        // derivedStateOf makes readers recompose only when the collapsed flag flips, not on every
        // offset change.
        val isBottomSheetCollapsed by remember(scaffoldState) {
            derivedStateOf { bottomSheetScaffoldState.touchableBottomSheetState.isCollapsed }
        }

        val coroutineScope = rememberCoroutineScope()

        // The back handler is enabled only while the sheet is expanded, so back collapses the
        // sheet first. collapse is suspending, so it runs in a coroutine.
        BackHandlerOnResumed(bottomSheetScaffoldState.touchableBottomSheetState.isExpanded) {
            coroutineScope.launch {
                bottomSheetScaffoldState.touchableBottomSheetState.collapse()
            }
        }

        // Peek-height changes are animated over 500 ms instead of jumping.
        val animatedCollapsedSheetHeightInDp = animate(
            collapsedSheetHeightInDp,
            tween(durationMillis = 500)
        )

        PassengerBottomSheetScaffold(
            animatedCollapsedSheetHeightInDp,
            sheetContent = {
                InRideBottomSheetContent(
                    { calculateBottomSheetExpansionFraction(bottomSheetState.progress) },
                    onAddWaitingTimeClicked,
                    onCancelRideClicked,
                    onShareRideClicked,
                    onSafetyGuideClicked,
                    onAutoShareRideClicked,
                    onTipClicked,
                    onVoucherClicked,
                    onPaymentClicked,
                    onRouteClicked,
                    onDriverChatClicked,
                    onDriverCallClicked,
                    { appNavigation.navigateToScreen(SollafenScreen.Menu.BNPLHome(false)) },
                    onDriverPictureClicked,
                    onFeedbackShown,
                    { appNavigation.navigateToScreen(SollafenScreen.Ride.SafetyChat.ChatScreen) },
                    Modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    bottomSheetViewModel.state().value,
                    isBottomSheetCollapsed,
                )
            },
            modifier = modifier,
            scaffoldState = bottomSheetScaffoldState,
        ) { _ ->
            val contentColor = AppTheme2.colors.content.primary
            // The sheet offset is read inside the draw lambda. Offset changes therefore redraw the
            // dim without recomposing the content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Dims the page behind the sheet according to how far the sheet is pulled up
                        drawRect(
                            color = contentColor.copy(
                                alpha = getDimAlpha(
                                    bottomSheetState.offset.value,
                                    size.height.toDp(),
                                    collapsedSheetHeightInDp
                                )
                            )
                        )
                    }
            ) {
                val density = LocalDensity.current
                // The height stays 0 until the first layout pass of the top section. Until then
                // the question card gets no top padding and no slide distance.
                var topSectionHeight by remember { mutableIntStateOf(0) }
                val showSubmitSuccess = coRiderJusticeState.showSubmitSuccess
                // The question and the submit-success card never show together. The question needs
                // the CoRiderJustice top-bar item, a non-null question, and no success showing.
                val showCoRiderJusticeQuestion =
                    bottomSheetTopBarState.topBarItem == FabItem.SpecialFabItem.CoRiderJusticeQuestion &&
                        bottomSheetTopBarState.coRiderJusticeQuestion != null &&
                        !showSubmitSuccess
                // The expanded flag counts only while the question is visible. It shows the scrim
                // and hides the suggestion fab.
                val isCoRiderJusticeExpanded = showCoRiderJusticeQuestion && coRiderJusticeState.isExpanded
                // The fab follows the peek height plus padding16. Its animation starts 100 ms
                // after a change, so it trails the sheet.
                val fabBottomPadding = animate(
                    sectionOffsetPx + AppTheme2.paddings.padding16,
                    tween(durationMillis = 500, delayMillis = 100)
                )

                // The gradient shows only for the BottomGradient top-bar item. Its height is the
                // peek height plus 70 dp, animated over 700 ms. endY is in pixels, so the gradient
                // reaches full opacity at 500 px whatever the density.
                AnimatedVisibility(
                    visible = bottomSheetTopBarState.topBarItem == FabItem.SpecialFabItem.GuideText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(
                            animate(
                                sectionOffsetPx + 70.dp,
                                tween(durationMillis = 700)
                            )
                        )
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AppTheme2.colors.surface.primary.copy(alpha = 0f),
                                    AppTheme2.colors.surface.primary.copy(alpha = 0.75f),
                                    AppTheme2.colors.surface.primary.copy(alpha = 0.85f)
                                ),
                                endY = 500f
                            )
                        ),
                    enter = fadeIn(tween(durationMillis = 1000)),
                    exit = fadeOut(tween(durationMillis = 700))
                ) {
                    // The gradient is drawn by the modifier alone
                }

                // Box draws later children on top, so the scrim goes under the top section and the
                // overlays that follow it.
                if (isCoRiderJusticeExpanded) {
                    CoRiderJusticeScrim(coRiderJusticeViewModel)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .onGloballyPositioned { coordinates ->
                            topSectionHeight = coordinates.size.height
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    InRideTopSection(
                        state.safetyButtonState,
                        hasUnreadMessage,
                        onBackIconClicked,
                        onMenuButtonClicked,
                        onSafetyClicked,
                        Modifier.fillMaxWidth()
                    )
                    val safetyQuestionViewModel = koinViewModel<SafetyQuestionViewModel>()
                    HandleViewModelEffects(safetyQuestionViewModel)
                    val safetyQuestionState = safetyQuestionViewModel.state().value
                    SafetyQuestionContainer(safetyQuestionState, safetyQuestionViewModel::onSubmitAnswerClick)
                    // A null safety-question state means no question, and only then does the top
                    // banner take the slot.
                    if (safetyQuestionState == null) {
                        InRideTopBanner()
                    }
                }

                // Overlay elements are laid out right-to-left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The slide offset is the negative top-section height, so the card enters from
                    // above and leaves upward. With a 200 px top section it starts at y = -200.
                    // The top padding is the same height in dp, which places the card below the
                    // top section.
                    CoRiderJusticeQuestion(
                        isVisible = showCoRiderJusticeQuestion,
                        buttonPaddingBottom = with(density) { topSectionHeight.toDp() },
                        questionWidth = -topSectionHeight,
                        rating = bottomSheetTopBarState.coRiderJusticeQuestion,
                        state = coRiderJusticeState,
                        coRiderJusticeViewModel = coRiderJusticeViewModel,
                    )
                    // The slide distance equals the fab bottom padding in pixels, so the card
                    // enters from below and leaves downward by that amount.
                    CoRiderJusticeSubmitSuccess(
                        isVisible = showSubmitSuccess,
                        buttonPaddingBottom = fabBottomPadding,
                        progress = bottomSheetState.progress,
                        questionWidth = with(density) { fabBottomPadding.roundToPx() },
                    )
                    val fabSuggestion = (bottomSheetTopBarState.topBarItem as? FabItem.BottomSheetTopBarFabItem)?.fab
                    // The effect is keyed on fabItem, so onFavSuggestionFabShown runs each time
                    // the item changes to a SuggestionFabItem, not on every recomposition. The
                    // whole section is dropped while the co-rider justice card is expanded.
                    if (fabSuggestion != null && !isCoRiderJusticeExpanded) {
                        val fabItem = bottomSheetTopBarState.topBarItem
                        LaunchedEffect(fabItem) {
                            if (fabItem is FabItem.BottomSheetTopBarFabItem) {
                                onFavSuggestionFabShown()
                            }
                        }
                        FabSuggestionSection(
                            fabSuggestionItem = fabItem,
                            fabSuggestion = fabSuggestion,
                            shouldShowWaitingTimeSuggestion = fabItem == FabItem.SpecialFabItem.WaitingTimeSuggestion,
                            panelContentWidth = with(density) { fabBottomPadding.roundToPx() },
                            onSuggestionClick = onAcceptWaitingTimeSuggestionClick,
                            onAddDestinationFavoriteFabClick = { bottomSheetTopBarViewModel.onFabClicked(fabSuggestion) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = fabBottomPadding)
                        )
                    }
                }

                // This runs during composition. The callback has to move the state back to None.
                // While it stays Successful or Error, every recomposition shows the toast again.
                HandleAcDemandToast(
                    bottomSheetTopBarState.acDemandToast,
                    bottomSheetTopBarViewModel::onAcToastShown
                )
            }
        }
        // This sits outside the scaffold in the outer Box, so it is drawn above the sheet and the
        // page.
        ArrivingSoonMessage(
            onAddWaitingTimeClicked
        )
    }
}

fun Density.getVerticalOffsetForBottomSheetTopSection(progress: SwipeProgress<BottomSheetValue>): Int {
    // The top section is pushed down by up to 70 dp while the sheet moves toward Expanded, and not
    // at all when it moves toward Collapsed. For example, a fraction of 0.5 toward Expanded gives
    // 35 dp, which is 70 px at density 2. The pixel value is truncated to an Int.
    val sectionOffsetPx =
        ((if (progress.to == BottomSheetValue.Expanded) progress.fraction else 0f) * 70).dp.toPx()
    return sectionOffsetPx.toInt()
}

@Composable
private fun FabContent(
    fabSuggestionItem: FabSuggestion,
    onAddDestinationFavoriteFabClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no icon the fab falls back to ImageSource.None.
    val fabIconSource = fabSuggestionItem.icon?.let { ImageSource.ImageUrl(it) }
        ?: ImageSource.None
    GalrotixFab(
        modifier = modifier.fillMaxWidth(),
        icon = fabIconSource,
        action = ActionBarButton.Text(fabSuggestionItem.actionButton.title),
        label = fabSuggestionItem.title,
        onClick = onAddDestinationFavoriteFabClick
    )
}

@Composable
private fun FabSuggestionSection(
    fabSuggestionItem: FabItem,
    fabSuggestion: FabSuggestion,
    shouldShowWaitingTimeSuggestion: Boolean,
    panelContentWidth: Int,
    onSuggestionClick: () -> Unit,
    onAddDestinationFavoriteFabClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fab slides vertically by panelContentWidth pixels on both enter and exit.
    AnimatedVisibility(
        visible = fabSuggestionItem is FabItem.BottomSheetTopBarFabItem,
        enter = slideIn(
            initialOffset = {
                IntOffset(
                    x = 0,
                    y = panelContentWidth
                )
            }
        ),
        exit = slideOut(
            targetOffset = {
                IntOffset(
                    x = 0,
                    y = panelContentWidth
                )
            }
        )
    ) {
        // The waiting-time suggestion takes precedence over the regular suggestion fab.
        if (shouldShowWaitingTimeSuggestion) {
            FavoriteSuggestionFab(
                title = stringResource(R.string.accept_waiting_time_suggestion),
                onDisplay = {},
                onClick = onSuggestionClick,
                modifier = modifier
            )
        } else {
            FabContent(
                fabSuggestionItem = fabSuggestion,
                onAddDestinationFavoriteFabClick = onAddDestinationFavoriteFabClick,
                modifier = modifier
            )
        }
    }
}

@Composable
private fun HandleAcDemandToast(
    showAcDemandToast: AcDemandToast,
    onAcDemandToastShowed: () -> Unit
) {
    when (showAcDemandToast) {
        AcDemandToast.Successful -> {
            LocalToast.current.value.success(stringResource(R.string.toast_on_ac_demand_applied))
            onAcDemandToastShowed()
        }

        AcDemandToast.Error -> {
            LocalToast.current.value.error(stringResource(R.string.toast_on_ac_demand_apply_failed)) { }
            onAcDemandToastShowed()
        }

        AcDemandToast.None -> Unit
    }
}

@Composable
private fun CoRiderJusticeQuestion(
    isVisible: Boolean,
    buttonPaddingBottom: Dp,
    questionWidth: Int,
    rating: CoRiderRatingQuestion?,
    state: CoRiderJusticeViewModel.State,
    coRiderJusticeViewModel: CoRiderJusticeViewModel,
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = buttonPaddingBottom),
        enter = slideIn(initialOffset = { IntOffset(x = 0, y = questionWidth) }),
        exit = slideOut(targetOffset = { IntOffset(x = 0, y = questionWidth) })
    ) {
        // With a null question the visibility animation still runs, but nothing is drawn inside
        // it.
        rating?.let { question ->
            val type = if (state.isExpanded) {
                CoRiderJusticeCardType.Expanded(question.description)
            } else {
                CoRiderJusticeCardType.Collapsed
            }

            AnimatedContent(
                targetState = type,
                transitionSpec = {
                    fadeIn(tween(durationMillis = 100)) togetherWith
                            fadeOut(tween(durationMillis = 100))
                },
                label = "RenvaTraCardDisplay"
            ) { cardType ->
                CoRiderJusticeContent(
                    coRiderRatingQuestion = question,
                    uiState = state,
                    viewModel = coRiderJusticeViewModel
                )(this, cardType)
            }
        }
    }
}

@Composable
private fun BoxScope.CoRiderJusticeSubmitSuccess(
    isVisible: Boolean,
    buttonPaddingBottom: Dp,
    progress: SwipeProgress<BottomSheetValue>,
    questionWidth: Int
) {
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(bottom = buttonPaddingBottom)
            .padding(horizontal = AppTheme2.paddings.padding8)
            .offset {
                // The offset lambda is evaluated at placement, moving the card down as the sheet
                // heads toward Expanded.
                IntOffset(
                    x = 0,
                    y = density.getVerticalOffsetForBottomSheetTopSection(progress)
                )
            }
            .statusBarsPadding(),
        enter = slideIn(initialOffset = { IntOffset(x = 0, y = questionWidth) }),
        exit = slideOut(targetOffset = { IntOffset(x = 0, y = questionWidth) })
    ) {
        CoRiderJusticeSuccessCard(modifier = Modifier.fillMaxWidth())
    }
}
