/*
 * Draws a navigation maneuver bar that shows the first maneuver as a primary row and, while
 * expanded, the remaining maneuvers in a scrolling list above a close button. ManeuverBar splits
 * the incoming list into primary and secondary parts, animates the outer inset and corner radius
 * between the collapsed and expanded states, and sends every tap, the close button and the back
 * press to the single onClick callback. isExpanded is only read here, never changed, so the
 * expanded state lives with the caller. When an incident is present, the primary maneuver switches
 * to a compact row with an incident row beneath it that reports confirm or reject for that
 * incident.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.action.conditional
import app.resources.compose.stringResource
import app.bottombar.IncidentUiModel
import platform2.BackHandler
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.ColorPalette
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.tracking.ManeuverUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Cap on subtitle (road name) lines, shared by the full primary row and every secondary row.
 */
const val ManeuverTextMaxLines = 2

@Composable
fun ManeuverBar(
    incident: IncidentUiModel?,
    maneuvers: ImmutableList<ManeuverUiModel>,
    isExpanded: Boolean,
    onClick: () -> Unit,
    onIncidentConfirmClick: (IncidentUiModel) -> Unit,
    onIncidentRejectClick: (IncidentUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collapsed uses a p8 inset on the top and sides; expanded uses 0, so the column runs edge to
    // edge, and the change is animated rather than jumping.
    val primaryManeuverPadding by animateDpAsState(
        targetValue = if (!isExpanded) CalbevanTheme.paddings.p8 else 0.dp,
        label = "CalbevanPaddingAnimate",
    )

    // Corner radius for the clip below: 12.dp while collapsed, 0 while expanded, so the expanded
    // panel has square corners.
    val primaryManeuverShapeRadius by animateDpAsState(
        targetValue = if (!isExpanded) 12.dp else 0.dp,
        label = "CalbevanShapeRadiusAnimate",
    )

    // Keyed on maneuvers, so the state is rebuilt whenever a different list instance arrives; for
    // [A, B, C] the primary is A, and an empty list gives null, which skips the primary row.
    val rememberedPrimaryManeuver = remember(maneuvers) {
        mutableStateOf(maneuvers.firstOrNull())
    }
    // drop(1) of [A, B, C] gives [B, C]; a list of one or zero maneuvers gives an empty list,
    // which buildManeuverList still renders.
    val rememberedSecondaryManeuvers = remember(maneuvers) {
        mutableStateOf(maneuvers.drop(1).toImmutableList())
    }

    // The handler is enabled only while expanded, so back collapses the bar through onClick; while
    // collapsed the back press is left to other handlers.
    BackHandler(isExpanded) {
        if (isExpanded) {
            onClick()
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .padding(top = primaryManeuverPadding)
                .padding(horizontal = primaryManeuverPadding)
                .clip(RoundedCornerShape(primaryManeuverShapeRadius))
                // Only when expanded does the column fill the available space and react to clicks.
                .conditional(
                    Modifier.fillMaxSize().clickable { onClick() },
                    isExpanded,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rendered in both states; nothing is shown here when maneuvers is empty.
            getPrimaryManeuver(rememberedPrimaryManeuver)?.let { primaryManeuver ->
                PrimaryManeuver(
                    maneuver = primaryManeuver,
                    incident = incident,
                    isExpanded = isExpanded,
                    onClick = onClick,
                    onIncidentConfirmClick = onIncidentConfirmClick,
                    onIncidentRejectClick = onIncidentRejectClick,
                )
            }
            // Only the secondary list depends on isExpanded, fading in and out while the primary
            // row above stays in place.
            AnimatedVisibility(visible = isExpanded, enter = fadeIn(), exit = fadeOut()) {
                SecondaryManeuversList(
                    maneuvers = getSecondaryManeuvers(rememberedSecondaryManeuvers),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Reads the current value of the remembered primary state; it is recomputed only when maneuvers
 * changes.
 */
private fun getPrimaryManeuver(
    rememberedPrimaryManeuver: MutableState<ManeuverUiModel?>
) = rememberedPrimaryManeuver.value

private fun getSecondaryManeuvers(
    rememberedSecondaryManeuvers: MutableState<ImmutableList<ManeuverUiModel>>
) = rememberedSecondaryManeuvers.value

/**
 * The modifier parameter goes only on the outermost element of either branch. Note that collapsed
 * receives isExpanded unchanged, so the incident row is collapsed exactly when the bar is
 * expanded.
 */
@Composable
private fun PrimaryManeuver(
    maneuver: ManeuverUiModel,
    incident: IncidentUiModel?,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onIncidentConfirmClick: (IncidentUiModel) -> Unit,
    onIncidentRejectClick: (IncidentUiModel) -> Unit,
) {
    if (incident == null) {
        RouteGuideRow(
            title = maneuver.remainingDistance.asString(),
            subtitle = maneuver.roadName,
            icon = maneuver.iconId,
            subtitleMaxLines = ManeuverTextMaxLines,
            titleColor = ColorPalette.blue200,
            subtitleColor = ColorPalette.white,
            titleStyle = CalbevanTheme.typography.headline.medium,
            subtitleStyle = CalbevanTheme.typography.headline.medium,
            modifier = modifier.fillMaxWidth().background(ColorPalette.black)
                .clickable(onClick = onClick)
                .padding(horizontal = CalbevanTheme.paddings.p16),
        )
    } else {
        // Incident branch: the maneuver shrinks to a compact row, and confirm or reject hand back
        // the same incident that was passed in.
        Column(modifier = modifier) {
            CompactRouteGuideRow(
                title = maneuver.remainingDistance.asString(),
                subtitle = maneuver.roadName,
                iconId = maneuver.iconId,
                modifier = Modifier.fillMaxWidth().background(ColorPalette.black)
                    .clickable(onClick = onClick),
            )
            IncidentRouteGuideRow(
                modifier = Modifier.fillMaxWidth(),
                incident = incident,
                collapsed = isExpanded,
                onConfirmClicked = { onIncidentConfirmClick(incident) },
                onRejectClicked = { onIncidentRejectClick(incident) },
            )
        }
    }
}

/**
 * Secondary list plus close button; the close button calls the same onClick as tapping the bar.
 */
@Composable
private fun SecondaryManeuversList(
    maneuvers: ImmutableList<ManeuverUiModel>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) makes the list take the height left after the button row, keeping the close
        // button at the bottom of the Column.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .background(ColorPalette.gray900)
                .weight(1f),
        ) {
            buildManeuverList(maneuvers)
        }

        Row(
            modifier = Modifier.fillMaxWidth()
                .background(ColorPalette.gray900),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CalbevanButton(
                type = ButtonType.Ghost,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.PillIconStyle(
                    title = stringResource(AppStrings.bellaza_close),
                ),
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = CalbevanTheme.paddings.p16)
                    .padding(top = CalbevanTheme.paddings.p16),
                contentColor = ColorPalette.white,
                onClick = onClick,
                state = ButtonState.EnabledState,
            )
        }
    }
}

/**
 * Each row is keyed by its maneuver id, so ids must be unique within the list, since LazyColumn
 * rejects duplicate keys; animateItem relies on these keys to animate rows that move. Backgrounds
 * alternate by index: index 0 gets gray800, index 1 gray900, index 2 gray800 again.
 */
private fun LazyListScope.buildManeuverList(
    maneuvers: ImmutableList<ManeuverUiModel>,
) {
    if (maneuvers.isNotEmpty()) {
        items(
            count = maneuvers.size,
            key = { maneuvers[it].id },
        ) { index ->
            RouteGuideRow(
                title = maneuvers[index].remainingDistance.asString(),
                subtitle = maneuvers[index].roadName,
                icon = maneuvers[index].iconId,
                subtitleMaxLines = ManeuverTextMaxLines,
                titleColor = ColorPalette.blue200,
                subtitleColor = ColorPalette.white,
                titleStyle = CalbevanTheme.typography.headline.medium,
                subtitleStyle = CalbevanTheme.typography.headline.medium,
                modifier = Modifier.fillMaxWidth()
                    .background(if (index % 2 == 0) ColorPalette.gray800 else ColorPalette.gray900)
                    .padding(horizontal = CalbevanTheme.paddings.p16)
                    .animateItem(),
            )
        }
    } else {
        // An empty list still emits one item with no content.
        item { }
    }
}
