/*
 * Builds a trip bottom sheet showing the remaining duration, a congestion-coloured progress track
 * with a moving marker, the arrival time and distance, two setting plans, and end-trip and
 * show-route buttons. RoutingBottomSheet connects a scaffold to the view model. Each collapse
 * request from the view model collapses the sheet, and each change in drag progress is reported
 * upward as an interpolated sheet height. ProgressComposable lays out text rows around
 * ProgressIndicator, which hosts ProgressLine. ProgressLine reports its drawn width back through
 * onWidthChanged, and ProgressIndicator uses that width to turn a 0–1 progress into the marker's
 * animated offset. A null text field or an empty segment list is shown as a shimmer placeholder.
 */
package app.ui.bottomsheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.size.ButtonContent
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import font.FontWeight2 as DividerWeight
import font.CalbevanDivider
import compose.extension.LaunchOnce
import app.designsystem.grabber.Grabber
import kotlin.math.roundToInt
import app.action.ignoreNextModifiers
import math2.MathUtils2.toNotNullNaNFloat
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.bellaza.routing.RoutingViewModel
import ui.settings.model.SettingPlanUiModel
import setting.ui.component.SettingPlans
import shimmer.MapsiShimmerAnimation
import app.shapes.CalbevanTheme
import app.bottombar.CongestionType
import app.bottombar.ProgressLineUiState
import app.bottombar.ProgressUiState

/**
 * Hosts topBottomSheetContent as the scaffold body, behind a sheet that peeks at peekHeight.
 * routingViewModel is a lambda, so the view model is only obtained inside the one-time collection
 * below. The plan and button callbacks are passed straight through with no local handling.
 */
@Composable
public fun RoutingBottomSheet(
  routingViewModel: () -> RoutingViewModel,
  progress: ProgressUiState,
  bottomSheetScaffoldState: BottomSheetScaffoldState,
  trafficSettingPlanUiModel: SettingPlanUiModel,
  airPollutionSettingPlanUiModel: SettingPlanUiModel,
  peekHeight: Dp,
  modifier: Modifier = Modifier,
  onEndTripClicked: () -> Unit,
  onBackToTripClicked: () -> Unit,
  onTrafficPlanChange: (Boolean) -> Unit,
  onAirPollutionPlanChange: (Boolean) -> Unit,
  bottomSheetHeightChanged: (Dp) -> Unit,
  topBottomSheetContent: @Composable () -> Unit,
): Unit {
  // This fixed height is used only to compute the height reported through
  // bottomSheetHeightChanged. The sheet's real measured height is never consulted.
  val bottomSheetHeightOnExpanded = remember { 340.dp }
    // Each Unit emitted by shouldCollapseBottomSheet goes to SheetCollapseCollector, which
    // collapses the sheet. collect suspends for as long as the flow keeps emitting, so this
    // collection is started through LaunchOnce instead of being keyed to changing values.
    LaunchOnce { routingViewModel().shouldCollapseBottomSheet.collect(SheetCollapseCollector(bottomSheetScaffoldState)) }
    val sheetState = bottomSheetScaffoldState.bottomSheetState
    // This is the fraction of the way from Collapsed to Expanded. Reading it here makes it the key
    // of the effect below, so the effect reruns as the sheet is dragged or animates.
    val bottomSheetExpandProgressValue = sheetState.progress(BottomSheetValue.Collapsed, BottomSheetValue.Expanded)

    // Report a sheet height interpolated between the peek height and the expanded height
    LaunchedEffect(bottomSheetExpandProgressValue) {
        // The height is a linear interpolation. With a 100.dp peek and progress 0.5, the reported
        // height is 100 + (340 − 100) × 0.5 = 220.dp. Progress 0 reports peekHeight and progress 1
        // reports 340.dp. Inside the effect, progress is read again from sheetState rather than
        // taken from the key.
        bottomSheetHeightChanged(
            (peekHeight + ((bottomSheetHeightOnExpanded - peekHeight) * sheetState.progress(
                BottomSheetValue.Collapsed, BottomSheetValue.Expanded
            )))
        )
    }
    // Gestures are enabled so the user can drag the sheet. The transparent background lets
    // whatever is drawn behind the scaffold body show through, and content only invokes
    // topBottomSheetContent.
    BottomSheetScaffold(
        sheetContent = {
            Column {
                Grabber(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp),
                )
                // Padding of 24 horizontally, 8 above and 16 below separates the progress block
                // from the grabber and the divider that follows.
                ProgressComposable(
                    progress = progress,
                    modifier = Modifier
                        .padding(horizontal = CalbevanTheme.paddings.p24)
                        .padding(top = CalbevanTheme.paddings.p8, bottom = CalbevanTheme.paddings.p16)
                )
                CalbevanDivider(DividerWeight.Bold)
                Spacer(modifier = Modifier.height(16.dp))
                // weight(1f, fill = false) keeps the plans at their natural height when there is
                // room. When the sheet is too short, this column shrinks and scrolls instead of
                // pushing the buttons below out of view.
                Column(
                    Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
                ) {
                    SettingPlans(
                        trafficSettingPlanUiModel = trafficSettingPlanUiModel,
                        airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel,
                        modifier = Modifier.padding(start = CalbevanTheme.paddings.p8),
                        onTrafficPlanChange = onTrafficPlanChange,
                        onAirPollutionPlanChange = onAirPollutionPlanChange,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // BottomRow sits outside the scrolling column, so the buttons stay at the bottom
                // of the sheet content while the plans scroll.
                BottomRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CalbevanTheme.paddings.p16)
                        .padding(bottom = CalbevanTheme.paddings.p10),
                    onEndTripClicked = onEndTripClicked,
                    onBackToTripClicked = onBackToTripClicked,
                )
            }
        },
        modifier = modifier.padding(horizontal = CalbevanTheme.paddings.p8).ignoreNextModifiers(),
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = true,
        sheetShape = CalbevanTheme.shapes.topRound16,
        sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
        sheetPeekHeight = peekHeight,
        backgroundColor = Color.Transparent,
        content = { topBottomSheetContent() },
    )
}

/**
 * The end-trip button takes only its content width and uses the negative colour pair. The
 * show-route button starts after a 12 gap and takes the remaining width through weight(1f). Both
 * buttons are always created in the enabled state.
 */
@Composable
public fun BottomRow(
  modifier: Modifier = Modifier,
  onEndTripClicked: () -> Unit,
  onBackToTripClicked: () -> Unit,
): Unit {
    Row(modifier = modifier) {
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(AppStrings.bellaza_end_trip),
            ),
            backgroundColor = CalbevanTheme.colors.content.negative,
            contentColor = CalbevanTheme.colors.content.onNegative,
            onClick = onEndTripClicked,
            state = ButtonState.EnabledState,
        )
        CalbevanButton(
            type = ButtonType.Brand,
            size = SizeLevel.Large,
            modifier = Modifier.padding(start = CalbevanTheme.paddings.p12).weight(1f),
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(AppStrings.bellaza_show_route),
                iconContent = ButtonContent.LeadingIconContent(
                    icon = AppIcons.ic_bellaza_location_up,
                ),
                iconTint = CalbevanTheme.colors.content.onAccent,
            ),
            onClick = onBackToTripClicked,
            state = ButtonState.EnabledState,
        )
    }
}

/**
 * Lays out three bands: the remaining duration centred on top, then the progress indicator, then
 * the arrival time at the start and the remaining distance at the end. Each nullable field is
 * independently replaced by a 120dp-wide shimmer while it is null. The duration shimmer is 32dp
 * tall and the other two are 25dp.
 */
@Composable
public fun ProgressComposable(progress: ProgressUiState, modifier: Modifier = Modifier): Unit {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            val remainingDuration = progress.remainingDuration

            if (remainingDuration == null) {
                MapsiShimmerAnimation(
                    modifier = Modifier.height(32.dp).width(120.dp),
                    shape = CalbevanTheme.shapes.r16,
                )
            } else {
                // asAnnotatedString is called only in this non-null branch, because the shimmer
                // covers the null case.
                Text(
                    text = remainingDuration.asAnnotatedString(),
                    color = CalbevanTheme.colors.content.primary,
                )
            }
        }
        // Both the segments and the progress value come from the same line state, so the marker
        // and the track read one progress figure.
        ProgressIndicator(
            progressLineUiState = progress.progressLineUiState,
            progress = progress.progressLineUiState.currentProgress,
            modifier = Modifier,
        )
        // Bottom Line
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            val estimatedTimeToArrivalString = progress.estimatedTimeToArrival

            if (estimatedTimeToArrivalString == null) {
                MapsiShimmerAnimation(
                    modifier = Modifier.height(25.dp).width(120.dp),
                    shape = CalbevanTheme.shapes.r16,
                )
            } else {
                Text(
                    text = estimatedTimeToArrivalString.getString(),
                    color = CalbevanTheme.colors.content.secondary,
                    style = CalbevanTheme.typography.body.small,
                )
            }
            // This weighted spacer absorbs all free width, so the distance is pushed to the row's
            // end whatever the arrival text's length.
            Spacer(modifier = Modifier.weight(1f))
            val remainingDistance = progress.remainingDistance

            if (remainingDistance == null) {
                MapsiShimmerAnimation(
                    modifier = Modifier.height(25.dp).width(120.dp),
                    shape = CalbevanTheme.shapes.r16,
                )
            } else {
                Text(
                    text = remainingDistance.asString(),
                    color = CalbevanTheme.colors.content.secondary,
                    style = CalbevanTheme.typography.body.small,
                )
            }
        }
    }
}

/**
 * Positions a 24dp marker over the track. ProgressLine reports its width minus 24dp, which is
 * stored as indicatorOffset. Adding the 24dp back gives the full track width, and multiplying that
 * by progress gives how far the marker travels. The movement is animated linearly over 1000 ms.
 */
@Composable
public fun ProgressIndicator(
  progressLineUiState: ProgressLineUiState,
  progress: Float,
  modifier: Modifier = Modifier,
): Unit {
    // Animation target, measured leftward from the track's right end. It starts at 0, so the
    // marker first appears at the right end.
    var progressIndicatorWidthState by remember { mutableStateOf(0.dp) }
    // Holds the track width minus 24dp, written by ProgressLine during drawing. It stays 0 until
    // the first draw, so an earlier target is only 24dp × progress.
    var indicatorOffset by remember { mutableStateOf(0.dp) }
    val animationSpec = tween<Dp>(1000, 0, LinearEasing)
    val animatedOffset by
        animateDpAsState(progressIndicatorWidthState, animationSpec)

    Column(modifier = modifier) {
        // The effect is keyed only on progress, so a width change alone does not retarget the
        // marker until progress changes again. A NaN progress leaves the previous target in place.
        // For example, a 300dp track reports 276dp, and progress 0.25 gives (276 + 24) × 0.25 =
        // 75dp.
        LaunchedEffect(progress) {
            if (!progress.isNaN()) {
                progressIndicatorWidthState = ((indicatorOffset + 24.dp) * progress)
            }
        }
        Box(modifier = Modifier.fillMaxWidth().background(CalbevanTheme.colors.surface.primary)) {
            ProgressLine(
                progressLineUiState = progressLineUiState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxWidth()
                    .height(6.dp),
                onWidthChanged = { indicatorOffset = it },
            )
            // The icon is aligned to the right end, and the +12dp puts its centre on that end at
            // progress 0. Subtracting animatedOffset moves it left. On a 300dp track at progress
            // 1, the offset is −300 + 12, so the centre reaches the left edge.
            Icon(
                painter = painterResource(AppIcons.ic_bellaza_progress_line_indicator),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .offset(x = -animatedOffset + 12.dp),
                tint = CalbevanTheme.colors.content.primary,
            )
        }
    }
}

/**
 * Draws the congestion segments side by side as one 6dp track, then lays a progress bar over them.
 * With no segments it shows a shimmer and never calls onWidthChanged.
 */
@Composable
public fun ProgressLine(
  progressLineUiState: ProgressLineUiState,
  modifier: Modifier = Modifier,
  onWidthChanged: (Dp) -> Unit,
): Unit {
    // Seeds the colour fold, so a first segment of 2% or less is drawn in the unknown-congestion
    // colour.
    val fallbackColor = CongestionType.UnknownCongestion.color
    val defaultColor = CalbevanTheme.colors.surface.tertiary
    val segmentColors = progressLineUiState.segments.map { it.type.color }

    if (progressLineUiState.segments.isEmpty()) {
        MapsiShimmerAnimation(
            modifier = modifier.fillMaxSize(),
            shape = CalbevanTheme.shapes.r8,
        )
    } else {
        Canvas(modifier = modifier.fillMaxSize()) {
            var startX = 0f
            val height = size.height
            // The track is 6dp thick and centred vertically by (height − trackHeight) / 2 in every
            // draw call below.
            val trackHeight = 6.dp.toPx()

            // The bar width is progress × width minus 6dp in pixels. At density 1, with a 300px
            // canvas and progress 0.5, this is 150 − 6 = 144px.
            val currentProgressCoercedWidth =
                progressLineUiState.currentProgress * size.width - 6.dp.toPx()

            if (!size.width.isNaN()) {
                // Reports the width minus the 24dp marker size, and ProgressIndicator adds the
                // 24dp back. This runs on every draw pass where the width is a number.
                onWidthChanged((size.width.toDp() - 24.dp))
            }

            // Draw each segment; the first gets rounded left corners, the last rounded right corners
            progressLineUiState.segments.zip(segmentColors)
                .foldIndexed(fallbackColor) { index, lastColor, (segment, congestionTypeColor) ->
                    val segmentWidth =
                        toNotNullNaNFloat(segment.percentage * size.width).roundToInt().toFloat()
                    // Segments above 2% use their own congestion colour. Smaller ones inherit the
                    // colour carried in the fold from the previous segment, so slivers blend into
                    // their neighbour. For example, segments of 50% heavy, 1% light and 49%
                    // moderate are drawn heavy, heavy, moderate.
                    val currentColor = if (segment.percentage > 0.02) {
                        congestionTypeColor
                    } else {
                        lastColor
                    }
                    val path = Path()
                    // Index 0 is tested first, so a list with one segment gets rounded left
                    // corners only. The radii are raw pixels: 20 for the first segment and 10 for
                    // the last, with y defaulting to x.
                    when (index) {
                        0 -> {
                            path.addRoundRect(
                                roundRect = RoundRect(
                                    rect = Rect(
                                        offset = Offset(startX, (height - trackHeight) / 2),
                                        size = Size(
                                            width = segmentWidth,
                                            height = trackHeight
                                        )
                                    ),
                                    topLeft = CornerRadius(x = 20f),
                                    bottomLeft = CornerRadius(x = 20f)
                                )
                            )
                        }

                        progressLineUiState.segments.size - 1 -> {
                            path.addRoundRect(
                                roundRect = RoundRect(
                                    rect = Rect(
                                        offset = Offset(startX, (height - trackHeight) / 2),
                                        size = Size(
                                            width = segmentWidth,
                                            height = trackHeight
                                        )
                                    ),
                                    topRight = CornerRadius(10f),
                                    bottomRight = CornerRadius(10f)
                                )
                            )
                        }

                        else -> drawRect(
                            color = currentColor,
                            topLeft = Offset(startX, (height - trackHeight) / 2),
                            size = Size(width = segmentWidth, height = trackHeight)
                        )
                    }
                    // For middle segments the path is empty, so this paints nothing; their
                    // rectangle was already drawn by drawRect. The colour returned below becomes
                    // lastColor for the next segment.
                    drawPath(path = path, color = currentColor)
                    // Each segment width is rounded to whole pixels before advancing, so every
                    // segment starts exactly where the previous one ended. For example, 0.333 of
                    // 300px rounds to 100px, and the next segment starts at x = 100.
                    startX += toNotNullNaNFloat(segmentWidth).roundToInt().toFloat()
                    currentColor
                }
            // This is drawn after all segments, so the tertiary-coloured bar lies over the track
            // from its left edge. No radii are given, so its corners are square.
            val path = Path()
            path.addRoundRect(
                roundRect = RoundRect(
                    rect = Rect(
                        offset = Offset(0f, (height - trackHeight) / 2),
                        size = Size(width = currentProgressCoercedWidth, height = trackHeight),
                    ),
                ),
            )
            drawPath(path, defaultColor)
        }
    }
}
