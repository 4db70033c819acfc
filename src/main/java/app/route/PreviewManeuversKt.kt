/*
 * Renders route maneuvers as a scrolling list of striped rows after a blank leading item, and
 * scrolls back to the top whenever the maneuver list changes. PreviewManeuvers owns the scroll
 * state and padding, and buildManeuverList fills the LazyColumn scope.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.shapes.ColorPalette.blue200 as Blue200
import app.shapes.CalbevanTheme
import app.tracking.ManeuverUiModel
import app.ui.bottomsheet.RouteGuideRow

@Composable
fun PreviewManeuvers(maneuvers: ImmutableList<ManeuverUiModel>, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // Keyed on the list, so an unequal new list restarts the effect and jumps to the first item.
    LaunchedEffect(maneuvers) {
        listState.scrollToItem(0)
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = CalbevanTheme.paddings.p56),
        state = listState,
        content = { buildManeuverList(maneuvers, this@LazyColumn) },
    )
}

private fun buildManeuverList(
    maneuvers: ImmutableList<ManeuverUiModel>,
    scope: LazyListScope,
) {
    // The spacer sets only a width, so it has zero height and takes lazy index 0 ahead of the
    // maneuvers.
    scope.item {
        Spacer(modifier = Modifier.fillMaxWidth())
    }

    // Keying by id keeps row identity for animateItem, and ids must be unique or LazyColumn
    // throws.
    scope.items(
        count = maneuvers.size,
        key = { index -> maneuvers[index].id },
    ) { index ->
        val modifier = Modifier
            .fillMaxWidth()

        // Striping uses the maneuver index, not the lazy index: maneuvers 0 and 2 get
        // surface.primary, and 1 and 3 get surface.secondary.
        RouteGuideRow(
            maneuvers[index].remainingDistance.asString(),
            maneuvers[index].roadName,
            maneuvers[index].iconId,
            2,
            Blue200,
            CalbevanTheme.colors.content.primary,
            modifier
                .background(
                    if (index % 2 == 0) CalbevanTheme.colors.surface.primary else CalbevanTheme.colors.surface.secondary,
                )
                .padding(horizontal = CalbevanTheme.paddings.p16)
                .animateItem(),
            CalbevanTheme.typography.headline.medium,
            CalbevanTheme.typography.headline.medium,
            CalbevanTheme.colors.content.primary,
        )
    }
}
