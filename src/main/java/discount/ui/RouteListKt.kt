/*
 * Shows a list of steps as a vertical route, one row per step with its localized title and
 * description. Each row's indicator position comes from the step's index, while its icon, tint and
 * enabled state come from the step's load state; rows are built lazily inside padded content.
 */
package discount.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.GalrotixTheme
import app.ui.route.GalrotixRouteRow
import app.ui.route.RouteRowType
import compose.extension.localized
import app.data.sync.LoadState as StepState
import kotlinx.collections.immutable.ImmutableList
import route.indicator.RouteIndicatorType
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step

@Composable
fun RouteList(steps: ImmutableList<Step>) {
    LazyColumn(
        contentPadding =
            PaddingValues(
                horizontal = GalrotixTheme.paddings.padding20,
                vertical = GalrotixTheme.paddings.padding8,
            ),
    ) {
        itemsIndexed(steps) { index, step ->
            val routeDisplayText = RouteRowType.WithTitle(step.title.localized(), step.description.localized())
            // Index 0 is checked before the last index, so a single-step list gets First; with
            // three steps, indexes 0, 1 and 2 map to First, Middle and Last.
            val routeType =
                if (index == 0) {
                    RouteIndicatorType.First
                } else if (index == steps.lastIndex) {
                    RouteIndicatorType.Last
                } else {
                    RouteIndicatorType.Middle
                }

            // As an expression with no else branch, this when has to cover every state, so adding
            // a state means choosing an icon for it here.
            val iconDrawableRes: ImageVector =
                when (step.stepState) {
                    StepState.Done -> GalrotixTheme.icons.filled.circleTick
                    StepState.InProgress -> GalrotixTheme.icons.filled.origin
                    StepState.Pending -> GalrotixTheme.icons.filled.lock
                }
            val color =
                when (step.stepState) {
                    StepState.InProgress -> GalrotixTheme.colors.content.accent
                    else -> Color.Unspecified
                }
            // Pending rows are passed as disabled while done and in-progress rows stay enabled,
            // and only the in-progress row receives the accent tint.
            GalrotixRouteRow(
                type = routeDisplayText,
                indicatorType = routeType,
                enabled = step.stepState != StepState.Pending,
                indicatorIcon = iconDrawableRes,
                indicatorTint = color,
            )
        }
    }
}
