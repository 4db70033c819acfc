/*
 * Renders the super-app service grid as lazy list items. A successful grid resource becomes one
 * lazy item per row, and any other resource state becomes a single shimmer placeholder item with
 * two rows of three tiles. Each row goes through ServiceRow, which picks a card layout from the
 * row type and the isNewLayout flag and tags every click with a placement string. Only the first
 * lazy row gets a modifier that reports tile visibility to StartupTracer, once, while startup is
 * still waiting for tiles. Services draws the same rows in a plain Column, without lazy keys,
 * padding or visibility tracking.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.resource.Resource
import app.resource.Success
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.startup.StartupTracer
import app.startup.startupMarker
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.tile.ServiceGridRowUiModel
import app.tile.ServiceGridUiModel
import app.ui.theme.PassengerOldPreviewTheme
import kotlinx.coroutines.launch
import unnamed.Shimmer

/**
 * Draws one placeholder tile sized from the screen width in dp. For a 360 dp screen, the first two
 * arguments are each 360 / 3.6 = 100 dp and the shimmer width is 180 dp.
 */
@Composable
public fun ShimmerView(screenWidth : Int) {
    Shimmer(
        (screenWidth/3.6).dp,
        (screenWidth/3.6).dp,
        shimmerWidth = (screenWidth / 2).dp,
        highlight =  GalrotixTheme.colors.surface.background,
        backgroundColor = GalrotixTheme.colors.surface.disable,
        shape = GalrotixTheme.shapes.round12
    )
}

// True when the node is attached, has a height and at least half of it lies inside the window.
private fun isAtLeastHalfVisible(coordinates: LayoutCoordinates): Boolean {
    // A detached node has no usable window bounds, and a zero-height node could never meet the
    // half-height ratio, so both count as not visible.
    if (!coordinates.isAttached || coordinates.size.height == 0) {
        return false
    }
    val bounds = coordinates.boundsInWindow()
    // The window bounds are clipped to what lies on screen, so their height is the visible part. A
    // 200 px row showing 120 px passes, since 120 >= 100; showing 80 px it fails.
    return bounds.height >= coordinates.size.height * 0.5f
}

/**
 * Builds a stable identity from the row layout and its services. A TwoLarge row with service keys
 * a and b gives "Services-TwoLarge-a-b", and a row with no components gives "Services-TwoLarge-".
 */
private fun ServiceGridRowUiModel.buildRowKey(): String =
    superAppComponents.joinToString(separator = "-", prefix = "Services-${type.name}-") { it.serviceKey }

// While startup still waits for the tiles, marks them visible once the first row is half on screen.
@Composable
private fun rememberTilesVisibleModifier(): Modifier {
    // The flag is read once and remembered, so a later change in StartupTracer does not add or
    // remove the tracking modifier while this item stays composed.
    val isWaitingForTiles = remember { StartupTracer.isWaitingForTiles }
    if (!isWaitingForTiles) {
        return Modifier
    }
    val coroutineScope = rememberCoroutineScope()
    // The flag is remembered because onGloballyPositioned runs again on every layout or scroll
    // change. Without it, the marker and the tracer callback would fire repeatedly.
    val visibleState = remember { TilesVisibleState() }
    return Modifier.onGloballyPositioned { coordinates ->
        if (!visibleState.isReported && isAtLeastHalfVisible(coordinates)) {
            // The flag is set before launching, so position callbacks that arrive before the
            // coroutine runs cannot start a second report.
            visibleState.isReported = true
            coroutineScope.launch {
                // Suspends until the next frame, so the marker and tracer callback run after a
                // frame has been produced rather than inside the layout pass.
                withFrameNanos { }
                startupMarker("startup.superapp.tiles_visible")
                StartupTracer.onTilesVisible()
            }
        }
    }
}

@Composable
public fun LoadingTiles() {
    // Shows the shimmer placeholder inside the preview theme, for callers that only need the
    // loading state.
    PassengerOldPreviewTheme(LocalNavigation) {
        LoadingView()
    }
}

@Preview
@Composable
public fun ThreeCombinedFourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}


/**
 * Adds the service grid to a lazy list. The resource state decides between one item per row and a
 * single loading item, and the callbacks and flags pass unchanged to every row.
 */
public fun LazyListScope.superAppServices(
    serviceGrid: Resource<ServiceGridUiModel>,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
    isNewLayout : Boolean,
    showBadge: Boolean = false,
    ){


        when (serviceGrid) {
            is Success -> {
                val rows = serviceGrid.data.rows

                // The index suffix keeps keys unique when two rows share a layout and services;
                // rows at indices 2 and 5 get keys ending "-2" and "-5". The row type as
                // contentType lets rows with the same layout reuse compositions.
                items(
                    count = rows.size,
                    key = { index ->
                        "${rows[index].buildRowKey()}-$index"
                    },
                    contentType = { index ->
                        rows[index].type
                    }
                ) { index ->
                    val row = rows[index]

                    // Only the first row is tracked, because it alone decides when the tiles first
                    // count as visible during startup.
                    val screenGravityModifier =
                        if (index == 0) {
                            rememberTilesVisibleModifier()
                        } else {
                            Modifier
                        }

                    // The same value is the side inset and the outer top and bottom inset: 0 dp in
                    // the new layout, 8 dp in the old one.
                    val horizontalPadding = remember (isNewLayout) {
                        (if (isNewLayout) 0f  else 8f).dp
                    }

                    // Background comes before padding, so the padding is painted in the surface
                    // color. With three old-layout rows, the vertical padding is 8/4 for row 0,
                    // 0/4 for row 1 and 0/8 for row 2; a single row gets 8/8.
                    val rowModifier = Modifier
                        .fillMaxWidth()
                        .background(GalrotixTheme.colors.surface.primary)
                        .padding(
                            start = horizontalPadding,
                            top = if (index == 0) horizontalPadding else 0.dp,
                            end = horizontalPadding,
                            bottom = if (index == rows.lastIndex) horizontalPadding else 4.dp,
                        )
                        .semantics {
                            // Makes accessibility traversal treat each row's cards as one group
                            // before moving on to the next row.
                            isTraversalGroup = true
                            traversalIndex = 0f
                        }

                    // The test tag uses the row key without the index, so identical rows share a
                    // tag. The tracking modifier is applied last, on top of the padding and
                    // semantics.
                    ServiceRow(
                        row = row,
                        onServiceCardClick = onServiceCardClick,
                        onServiceCardView = onServiceCardView,
                        isNewLayout = isNewLayout,
                        showBadge = showBadge,
                        modifier = rowModifier
                            .testTag("SERVICE_GRID_ROW_${row.buildRowKey()}")
                            .then(screenGravityModifier)
                    )
                }
            }

            else -> {
                // A fixed key gives the loading placeholder one stable lazy identity whenever the
                // grid is not successful.
                item(key = "Services") {
                    LoadingView()
                }
            }
        }
    }

@Composable
private fun ServiceRow(
    row: ServiceGridRowUiModel,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
    isNewLayout: Boolean,
    showBadge: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Wraps the caller's click callback so main grid cards report the "main_grid" source.
    val onMainGridCardClick = remember {
        { service: ServiceCardClickParams ->
            onServiceCardClick(service, "main_grid")
        }
    }

    // The carousel wrapper does the same with "carousel_viewport"; only CAROUSEL rows use it.
    val onCarouselCardClick = remember {
        { service: ServiceCardClickParams ->
            onServiceCardClick(service, "carousel_viewport")
        }
    }

    // Gives the view callback source the same placement string as the clicks. It is recomputed
    // only when the row type changes.
    val placement =remember(row.type) {
        when (row.type) {
            ServiceGridRowUiModel.RowLayout.CAROUSEL -> {
                "carousel_viewport"
            }
            else -> {
                "main_grid"
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The fixed-slot layouts read components by index: Two rows need at least 2, Three rows at
        // least 3, and the old FourSmall at least 4. A shorter list throws an index error. Extra
        // components are ignored.
        when (row.type) {
            ServiceGridRowUiModel.RowLayout.TwoLarge -> {
                // With isNewLayout set, the New variant of each layout is used and receives the
                // same arguments as the old one.
                if (isNewLayout){
                NewTwoLargeComponentLayout(
                    row.superAppComponents[0],
                    row.superAppComponents[1],
                    onMainGridCardClick,
                    onServiceCardView,
                    placement,
                    showBadge
                )
            }  else {
                    TwoLargeComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )
                }
            }

            ServiceGridRowUiModel.RowLayout.TwoAverage -> {
                if (isNewLayout) {
                    NewTwoAverageComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )
                }else {
                    TwoAverageComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )
                }
            }

            ServiceGridRowUiModel.RowLayout.ThreeCombined -> {
                if (isNewLayout) {
                    NewThreeCombinedComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        row.superAppComponents[2],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge,
                    )
                }else {
                    ThreeCombinedComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        row.superAppComponents[2],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )
                }
            }

            ServiceGridRowUiModel.RowLayout.ThreeAverage -> {

                if (isNewLayout) {
                    NewThreeAverageComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        row.superAppComponents[2],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge,
                    )
                }else {
                    ThreeAverageComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        row.superAppComponents[2],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )

                }
            }

            ServiceGridRowUiModel.RowLayout.FourSmall -> {
                if (isNewLayout) {
                    // The new four-small layout takes the whole list instead of four slots. Its
                    // badge flag is passed as isEnabled.
                    NewFourSmallComponentLayout(
                        items = row.superAppComponents,
                        onServiceCardClick = onMainGridCardClick,
                        onServiceCardView = onServiceCardView,
                        source = placement,
                        modifier = Modifier,
                        isEnabled = showBadge
                    )
                } else {
                    FourSmallComponentLayout(
                        row.superAppComponents[0],
                        row.superAppComponents[1],
                        row.superAppComponents[2],
                        row.superAppComponents[3],
                        onMainGridCardClick,
                        onServiceCardView,
                        placement,
                        showBadge
                    )
                }
            }

            // Both carousel variants take the whole component list and receive no badge flag.
            ServiceGridRowUiModel.RowLayout.CAROUSEL -> {
                if (isNewLayout){
                    CarouselComponentLayout(
                        items = row.superAppComponents,
                        onServiceCardClick = onCarouselCardClick,
                        onServiceCardView = onServiceCardView,
                        source = placement,
                        modifier = Modifier
                    )
                } else {
                    SmallCardPagerGrid(
                        items = row.superAppComponents,
                        onServiceCardClick = onCarouselCardClick,
                        onServiceCardView = onServiceCardView,
                        source = placement,
                    )
                }
            }

            // An unknown layout draws nothing, but the Box still takes its modifier, so in the
            // lazy list the padded background stays.
            ServiceGridRowUiModel.RowLayout.Unknown -> {
            }
        }
    }
}

/**
 * Stacks every row in a Column with 4 dp spacing. Rows get the default modifier, so there is no
 * padding, background, test tag or startup tracking, unlike the lazy version.
 */
@Composable
public fun Services(
    serviceGrid: ServiceGridUiModel,
    modifier: Modifier = Modifier,
    isNewLayout: Boolean,
    showBadge: Boolean = false,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        serviceGrid.rows.forEach { row ->
            ServiceRow(
                row = row,
                onServiceCardClick = onServiceCardClick,
                onServiceCardView = onServiceCardView,
                isNewLayout = isNewLayout,
                showBadge = showBadge,
            )
        }
    }
}

@Preview
@Composable
public fun TwoLargeFourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Preview
@Composable
public fun TwoLargeFourSmallWithBadgePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Preview
@Composable
public fun ThreeAverageFourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Preview
@Composable
public fun TwoLargeThreeAverageWithBadgePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Preview
@Composable
public fun TwoLargeThreeAveragePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }

}

@Preview
@Composable
public fun NewTwoAverageFourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Composable
private fun LoadingView(modifier: Modifier = Modifier) {
    // The screen width in whole dp drives both the row width and every tile size below.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSpacer(SpacerSize.Type16)
        // Each row is as wide as the screen and holds three tiles of width / 3.6. On a 360 dp
        // screen that is 300 dp of tiles, and SpaceEvenly splits the remaining 60 dp into four 15
        // dp gaps.
        Row(
            modifier = Modifier.width(screenWidth.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ShimmerView(screenWidth)
            ShimmerView(screenWidth)
            ShimmerView(screenWidth)
        }
        // A 16 dp spacer sits above each tile row, inside the column's 16 dp vertical padding.
        GalrotixSpacer(SpacerSize.Type16)
        Row(
            modifier = Modifier.width(screenWidth.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ShimmerView(screenWidth)
            ShimmerView(screenWidth)
            ShimmerView(screenWidth)
        }
    }
}
