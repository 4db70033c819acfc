/*
 * Shows the incentive strip and the service list area of the ride preview, and picks what to draw
 * from the state of a Resource. LoadIncentiveContent gets its view model from Koin and turns the
 * bottom sheet offset into a progress value that drives the strip's fade. It reports the strip's
 * measured height in Dp to its caller and sends one-shot state events to dialogs, toasts, a ride
 * preview retry or the price lock onboarding screen. getOnboardingData builds those onboarding
 * params. RidePreviewContent chooses the tabular layout, the plain service list, a failure view
 * with retry, a four-row shimmer placeholder or an empty view.
 */
package ridepreviewscreen

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.tools.stable
import app.theme2.LocalNavigation
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.dialogs.RidePreviewDialogRoute as DialogRoute
import app.preview3.PlaceUiModel
import app.preview3.RidePreviewUiModel as RidePreviewUiState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.resource.Resource
import app.ride.navigation.LocalSollafenNavigator
import app.subscription.PriceLockParams
import app.theme2.GalrotixTheme
import app.ui.scaffold.ScaffoldState
import app.ui.theme.sollafenShapes
import compose.extension.AnimatedOptionalVisibility
import compose.extension.state
import compose.extension.LaunchOnce
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import unnamed.Shimmer
import ridepreview.incentive.IncentiveStrip
import ridepreview.incentive.IncentiveStripReward
import ridepreview.incentive.RidePreviewIncentiveViewModel
import ridepreview.viewmodel.RidePreviewViewModel
import ridepreview.viewmodel.SelectedRidePreviewService
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.R
import ui.snackbar.localToast as LocalToast
import org.koin.compose.koinInject

@Composable
fun LoadIncentiveContent(
    ridePreviewViewModel: RidePreviewViewModel,
    scaffoldState: ScaffoldState,
    onIncentiveStripContentHeightChanged: (Dp) -> Unit,
) {
    val viewModel: RidePreviewIncentiveViewModel = koinInject()
    val state by viewModel.state()
    val density = LocalDensity.current
    // Holds the collapse progress across recompositions. It is written only by the effect below
    // and read by the alpha derivation.
    var progress by remember { mutableFloatStateOf(0f) }
    val navigator = LocalSollafenNavigator.current
    // Reading the offset during composition makes this composable recompose when the sheet moves,
    // and the value also keys the LaunchedEffect so progress is recomputed for each new offset.
    val bottomSheetOffset = scaffoldState.touchableBottomSheetState.offset.value
    LaunchedEffect(bottomSheetOffset) {
        val currentOffset = scaffoldState.touchableBottomSheetState.offset.value
        // The progress range covers the first 80dp of sheet offset, converted to pixels with the
        // current density.
        val maxOffset = with(density) { 80.dp.toPx() }
        val minOffset = 0f
        // Progress maps an offset of 0 to 1 and an offset of 80dp to 0. For example, at density 2
        // the maximum is 160px, so an offset of 40px gives 1 - 40/160 = 0.75. The result is not
        // clamped, so offsets past 80dp give values below zero. The inequality check returns 0
        // instead of dividing when the range is empty.
        progress = if (maxOffset != minOffset) 1 - (currentOffset - minOffset) / (maxOffset - minOffset) else 0f
    }
    // The derived state is rebuilt whenever progress changes, because progress is the remember
    // key, and getProgressAlpha turns it into the value passed to the reward strip.
    val progressAlpha by remember(progress) { derivedStateOf { getProgressAlpha(progress) } }

    LaunchOnce {
        viewModel.onLaunch()
    }
    // Each refreshRidePreview event makes the ride preview view model fetch its data again.
    state.refreshRidePreview.observe {
        ridePreviewViewModel.retryGettingTorvaVex()
    }
    // Turns a pixel height into Dp with the current density before passing it up. For example,
    // 120px at density 3 is reported as 40dp. Both strip variants share this conversion.
    val height: (Int) -> Unit = {
        onIncentiveStripContentHeightChanged(with(density) { it.toDp() })
    }

    // The governance flag decides which strip is shown and which state field feeds it: the reward
    // strip reads incentiveStripRewardUIModel and the plain strip reads incentiveStripUIModel.
    if (viewModel.isGovernanceEnable()) {
        val navigation = LocalNavigation.current
        AnimatedOptionalVisibility(
            value = state.incentiveStripRewardUIModel,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            modifier = Modifier.onSizeChanged {
                // The size callback is attached to the animated container, so the reported height
                // follows the expand and shrink animation.
                height(it.height)
            },
        ) { uiModel ->
            IncentiveStripReward(
                data = uiModel,
                onButtonClick = viewModel::onClaimStripRewardClick,
                progress = progressAlpha,
                onInfoClick = if (uiModel.isPriceLock && uiModel.buttonText == null) {
                    {
                        // An info action exists only for a price lock reward that has no button
                        // text. In every other case onInfoClick is null.
                        navigation.navigate(DialogRoute.PriceLockGuideDialog.route)
                    }
                } else {
                    null
                },
            )
        }
    } else {
        AnimatedOptionalVisibility(
            value = state.incentiveStripUIModel,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            modifier = Modifier.onSizeChanged {
                height(it.height)
            },
        ) { uiModel ->
            IncentiveStrip(
                data = uiModel,
                onButtonClick = { viewModel.onStripButtonClick() },
            )
        }
    }

    // The toast host is read through a delegate from the composition local, so success and error
    // messages below go to the same host.
    val toast by LocalToast.current
    val context = LocalContext.current
    val navigation = LocalNavigation.current
    // Each of the following observers reacts to a one-shot state field. They navigate to a dialog
    // route, show a toast with the message resolved against the current context, or open the price
    // lock screen.
    state.navSurpriseElementClaimedDialog.observe {
        navigation.navigate(DialogRoute.SurpriseElementClaimedDialog.route)
    }
    state.navSurpriseElementMoreDetailsDialog.observe {
        navigation.navigate(DialogRoute.SurpriseElementMoreInfoDialog.route)
    }
    state.showMessage.observe {
        toast.success(it.getString(context)) {}
    }
    state.showError.observe {
        toast.error(it.getString(context)) {}
    }
    state.navPriceLock.observe {
        with(ridePreviewViewModel) {
            // The cast assumes currentState is a RidePreviewViewModel.State; with an as cast, any
            // other type throws. The preview data may be null, and then origin and destination
            // stay null.
            val ridePreviewState = (currentState as RidePreviewViewModel.State).ridePreviewV2
            val data = ridePreviewState.data
            val params = currentParams()
            val origin = data?.origin
            val firstDestination = data?.destinations?.firstOrNull()
            // The onboarding params are built from the loaded preview when it is present.
            // getOnboardingData otherwise falls back to the request params from currentParams.
            navigator.navigateToScreen(SollafenScreen.Menu.PriceLockOnboarding(getOnboardingData(origin, firstDestination, params)))
        }
    }
}

/**
 * Each coordinate is chosen in order: the preview place's location first, then the matching
 * request param, then 0.0. For example, with a null place and a request origin of (35.7, 51.4),
 * the origin comes from the params. Names come only from the preview places' short addresses, and
 * fromPreviewPage is always true.
 */
fun getOnboardingData(
    place: Place?,
    firstDestination: PlaceUiModel?,
    params: RidePreviewRequestData?,
): PriceLockParams {
    return PriceLockParams(
        fromPreviewPage = true,
        originLat = place?.location?.latitude ?: params?.origin?.latitude ?: 0.0,
        originLng = place?.location?.longitude ?: params?.origin?.longitude ?: 0.0,
        originName = place?.shortAddress.orEmpty(),
        originDescription = "",
        destinationLat = firstDestination?.location?.latitude ?: params?.destinations?.firstOrNull()?.latitude ?: 0.0,
        destinationLng = firstDestination?.location?.longitude ?: params?.destinations?.firstOrNull()?.longitude ?: 0.0,
        destinationName = firstDestination?.shortAddress.orEmpty(),
        destinationDescription = "",
    )
}

@Composable
fun RidePreviewContent(
    data: Resource<RidePreviewUiState>,
    onServiceSelected: (String) -> Unit,
    onGuideClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSizeChanged: (String, Dp) -> Unit,
    selectedService: SelectedRidePreviewService?,
    priceRefreshState: Resource<Unit>,
    onFlexiblePriceSelected: (Int) -> Unit,
    enableTabularUi: Boolean = false,
    bottomSheetProgress: () -> Float = { 0f },
    selectedTab: String? = null,
    flexiblePriceItemHeight: Dp = 0.dp,
    onContentTypeChanged: (String) -> Unit = {},
) {
    // The Resource state decides the body: Success draws services, Failure draws the retry view,
    // Loading draws shimmers, and Idle draws the empty view.
    when (data) {
        is Success<RidePreviewUiState> -> {
            // A null tab list counts as empty, so a Success without tabs falls through to the
            // plain service list even when the tabular UI is enabled.
            val tabs = data.data.tabs ?: emptyList()
            // The tabular layout is used only when it is enabled and there are tabs to show
            if (enableTabularUi && tabs.isNotEmpty()) {
                TabularRidePreviewContent(
                    tabs = tabs,
                    selectedTabKey = selectedTab,
                    selectedService = selectedService,
                    compactProgress = bottomSheetProgress,
                    listHeight = flexiblePriceItemHeight,
                    priceRefreshState = priceRefreshState,
                    onTabSelected = onContentTypeChanged,
                    onServiceSelected = onServiceSelected,
                    onGuideClick = onGuideClick,
                    onSizeChanged = onSizeChanged,
                    onFlexiblePriceSelected = onFlexiblePriceSelected,
                )
            } else {
                // Categories are wrapped with stable() before being handed to the list composable.
                RidePreviewRedesignServices(
                    items = data.data.categories.stable(),
                    priceRefreshState = priceRefreshState,
                    onServiceSelected = onServiceSelected,
                    onGuideClick = onGuideClick,
                    onSizeChanged = onSizeChanged,
                    selectedService = selectedService,
                    onFlexiblePriceSelected = onFlexiblePriceSelected,
                )
            }
        }

        is Failure<RidePreviewUiState> -> {
            // The whole Failure is passed on so the error view can read its title and throwable.
            RidePreviewFailedContent(data, onRetryClick)
        }

        is Loading -> ShowLoadingView()
        // Idle is matched as a single value rather than a type, and its view draws nothing.
        Idle -> ShowNotLoadedView()
    }
}

@Composable
fun RidePreviewFailedContent(
    errorData: Failure<RidePreviewUiState>,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = GalrotixTheme.paddings.padding56),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painterResource(id = R.drawable.img_warning),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp),
            )
            // The message falls back in order: the failure title, then the throwable's message,
            // then the default failed-title string resource.
            Text(
                text = errorData.title
                    ?: errorData.throwable.message
                    ?: stringResource(R.string.ride_preview_failed_title),
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding12),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(26.dp),
            )
            // The retry button calls the onClick passed in, which RidePreviewContent wires to
            // onRetryClick.
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = stringResource(id = R.string.retry),
                    iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.round),
                ),
                onClick = onClick,
            )
        }
    }
}

/**
 * Draws one placeholder row in the layout of a service item: a 60dp square for the image, and two
 * short bars of 80dp and 50dp in a weighted column. That column fills the free space and pushes a
 * matching end-aligned pair of bars to the row's far edge.
 */
@Composable
fun ServiceShimmerItem() {
    Row(
        modifier = Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .padding(vertical = GalrotixTheme.paddings.padding8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = GalrotixTheme.paddings.padding8, end = GalrotixTheme.paddings.padding16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Shimmer(
                width = 60.dp,
                height = 60.dp,
                shimmerWidth = 120.dp,
                backgroundColor = GalrotixTheme.colors.surface.primary,
                highlight = GalrotixTheme.colors.surface.secondary,
                shape = sollafenShapes.small,
            )
            GalrotixSpacer(SpacerSize.Type12)

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Shimmer(
                    width = 80.dp,
                    height = 20.dp,
                    shimmerWidth = 120.dp,
                    backgroundColor = GalrotixTheme.colors.surface.primary,
                    highlight = GalrotixTheme.colors.surface.secondary,
                    shape = sollafenShapes.small,
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Shimmer(
                    width = 50.dp,
                    height = 20.dp,
                    shimmerWidth = 120.dp,
                    backgroundColor = GalrotixTheme.colors.surface.primary,
                    highlight = GalrotixTheme.colors.surface.secondary,
                    shape = sollafenShapes.small,
                )
            }
            GalrotixSpacer(SpacerSize.Type12)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Shimmer(
                    width = 80.dp,
                    height = 20.dp,
                    shimmerWidth = 120.dp,
                    backgroundColor = GalrotixTheme.colors.surface.primary,
                    highlight = GalrotixTheme.colors.surface.secondary,
                    shape = sollafenShapes.small,
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Shimmer(
                    width = 50.dp,
                    height = 20.dp,
                    shimmerWidth = 120.dp,
                    backgroundColor = GalrotixTheme.colors.surface.primary,
                    highlight = GalrotixTheme.colors.surface.secondary,
                    shape = sollafenShapes.small,
                )
            }
        }
    }
}

@Composable
fun ShowLoadingView() {
    // Four identical shimmer rows stand in for the service list while the preview loads.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ServiceShimmerItem()
        ServiceShimmerItem()
        ServiceShimmerItem()
        ServiceShimmerItem()
    }
}

/**
 * The body is empty, so the Idle state leaves the area blank.
 */
@Composable
fun ShowNotLoadedView() {
}
