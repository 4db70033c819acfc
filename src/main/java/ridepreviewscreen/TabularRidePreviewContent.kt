package ridepreviewscreen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.preview3.RidePreviewCategoryBannerUiModel
import app.preview3.RidePreviewCategoryUiModel
import app.preview3.RidePreviewServiceItemUiModel
import app.preview3.ItemState
import app.preview3.RidePreviewServiceUIPrice
import app.theme2.GalrotixTheme
import compose.extension.AnimatedOptionalVisibility
import app.resource.Resource
import designsystem.tools.stable
import ridepreview.viewmodel.SelectedRidePreviewService
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

/**
 * Shows one category's services under optional tabs. The list height is capped and then shrinks
 * toward its content as compactProgress rises.
 */
@Composable
fun TabularRidePreviewContent(
    tabs: List<RidePreviewCategoryUiModel>,
    selectedTabKey: String?,
    selectedService: SelectedRidePreviewService?,
    compactProgress: () -> Float,
    listHeight: Dp,
    priceRefreshState: Resource<Unit>,
    onTabSelected: (String) -> Unit,
    onServiceSelected: (String) -> Unit,
    onGuideClick: () -> Unit,
    onSizeChanged: (String, Dp) -> Unit,
    onFlexiblePriceSelected: (Int) -> Unit,
) {
    val visibleTabs = remember(tabs) { getVisibleTabs(tabs) }
    // Render nothing without visible tabs. This also keeps the first() calls below from failing.
    if (visibleTabs.isEmpty()) return

    val shouldShowTabs = shouldShowCategoryTabs(visibleTabs)
    // A null selection, or one naming a tab that is no longer visible, falls back to the first
    // visible tab.
    val effectiveSelectedTabKey =
        selectedTabKey
            ?.takeIf { selectedKey -> visibleTabs.any { tab -> tab.key == selectedKey } }
            ?: visibleTabs.first().key
    // This cannot throw, because the key always comes from visibleTabs.
    val displayedTab = visibleTabs.first { tab -> tab.key == effectiveSelectedTabKey }
    // A listHeight of zero or less falls back to 375.dp, three 125.dp rows. Changes glide over 200
    // ms instead of jumping.
    val animatedListHeight =
        animateDpAsState(
            targetValue = if (listHeight > Dp.Hairline) listHeight else 125.dp * 3,
            animationSpec = tween(durationMillis = 200),
            label = "tabularListHeight",
        )

    val density = LocalDensity.current
    // This is remembered without keys so it stays the same object. The pointerInput keyed on it is
    // then not restarted on recomposition.
    val gestureConnection = remember { ScrollGestureConnection() }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (shouldShowTabs) {
            // The size callback sits outside the padding, so the reported height includes the 6.dp
            // bottom gap. The "__TABULAR_TABS__" key shares onSizeChanged with other size keys and
            // must not clash with them. zIndex draws the tabs above the list box.
            RidePreviewCategoryTabs(
                tabs = visibleTabs,
                activeCategoryKey = effectiveSelectedTabKey,
                onTabSelected = onTabSelected,
                modifier =
                    Modifier
                        .zIndex(1f)
                        .onGloballyPositioned { coordinates ->
                            onSizeChanged(
                                "__TABULAR_TABS__",
                                with(density) { coordinates.size.height.toDp() },
                            )
                        }.padding(
                            start = 12.dp,
                            top = 0.dp,
                            end = 12.dp,
                            bottom = 6.dp,
                        ),
            )
        }

        Box(
            Modifier
                .fillMaxWidth()
                // Detect the finger going down before the scrollable sees it.
                .pointerInput(gestureConnection) {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            // Down events count even if already consumed. Nothing here consumes
                            // events, so the scrollable still receives them.
                            if (event.changes.any { it.changedToDownIgnoreConsumed() }) {
                                gestureConnection.onGestureStart()
                            }
                        }
                    }
                }.nestedScroll(gestureConnection)
                .clipToBounds()
                .layout { measurable, constraints ->
                    // Cap the list height to the animated value, then move toward the
                    // content height as compactProgress grows.
                    val currentH = animatedListHeight.value.roundToPx()
                    // Never ask for more than the parent allows, so the cap shrinks with a tighter
                    // parent.
                    val heightConstraint = minOf(currentH, constraints.maxHeight)
                    val playable =
                        measurable.measure(
                            constraints.copy(minHeight = 0, maxHeight = heightConstraint),
                        )
                    // Blend from the cap toward the measured content height as compactProgress
                    // goes from 0 to 1, clamped to that range. With a cap of 900px, content of
                    // 600px and progress 0.5, the output is 750px. At 0 the box keeps the full cap
                    // even when the content is shorter.
                    val outputHeight =
                        androidx.compose.ui.util
                            .lerp(heightConstraint, playable.height, compactProgress().coerceIn(0f, 1f))
                    layout(playable.width, outputHeight) {
                        playable.placeRelative(0, 0)
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the displayed category is passed, so one tab's services show at a time.
            RidePreviewRedesignServices(
                items = stable(listOf(displayedTab)),
                priceRefreshState = priceRefreshState,
                onServiceSelected = onServiceSelected,
                selectedService = selectedService,
                onGuideClick = onGuideClick,
                onSizeChanged = onSizeChanged,
                onFlexiblePriceSelected = onFlexiblePriceSelected,
                activeTabularCategory = displayedTab,
                isTabularInView = true,
                compactProgress = compactProgress,
                bannerContent = {
                    AnimatedOptionalVisibility(
                        value = displayedTab.banner,
                        duration = 150L,
                        enter =
                            fadeIn(
                                animationSpec =
                                    tween(
                                        durationMillis = 150,
                                    ),
                            ),
                        exit =
                            fadeOut(
                                animationSpec =
                                    tween(
                                        durationMillis = 150,
                                    ),
                            ),
                    ) { banner ->
                        RidePreviewTabBanner(
                            banner = banner,
                            modifier =
                                Modifier.onGloballyPositioned { coordinates ->
                                    onSizeChanged(
                                        tabularBannerSizeKey(displayedTab.key),
                                        with(density) { coordinates.size.height.toDp() },
                                    )
                                },
                        )
                    }
                },
                sectionSpacing = 6.dp,
            )
        }
    }
}

/**
 * Sample data with a banner tab and two tabs without one, holding 2, 1 and 4 services.
 */
private fun previewTabularTabs(): List<RidePreviewCategoryUiModel> =
    listOf(
        RidePreviewCategoryUiModel(
            key = "PACKAGE",
            title = "ارسال بسته",
            banner =
                RidePreviewCategoryBannerUiModel(
                    title = "نگران بسته‌های حساس نباش",
                    description = "سرویس نمونه می‌رسونه",
                    imageUrl = "",
                ),
            items =
                listOf(
                    previewService("package_1"),
                    previewService("package_2"),
                ),
        ),
        RidePreviewCategoryUiModel(
            key = "MOTO_TAXI",
            title = "موتور",
            items =
                listOf(
                    previewService("moto_1"),
                ),
        ),
        RidePreviewCategoryUiModel(
            key = "CAB",
            title = "ماشین",
            items =
                listOf(
                    previewService("cab_1"),
                    previewService("cab_2"),
                    previewService("cab_3"),
                    previewService("cab_4"),
                ),
        ),
    )

/**
 * Every sample service copies the same mock and differs only by key.
 */
private fun previewService(key: String): RidePreviewServiceItemUiModel =
    RidePreviewServiceItemUiModel(
        key = RidePreviewServiceKey(key),
        notAvailableText = "",
        iconUrl = "",
        title = key,
        subtitle = "",
        itemState = ItemState.Unselected,
        price = RidePreviewServiceUIPrice.mock,
        flexiblePriceCount = null,
        flexiblePriceTooltipText = null,
        onItemClick = {},
    )
