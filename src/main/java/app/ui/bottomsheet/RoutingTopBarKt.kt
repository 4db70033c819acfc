/*
 * Stacks a full-width maneuver bar above caller-supplied content in a top-aligned column, passing
 * every callback through unchanged.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bottombar.IncidentUiModel
import kotlinx.collections.immutable.ImmutableList
import app.tracking.ManeuverUiModel

@Composable
public fun RoutingTopBar(
    maneuvers: ImmutableList<ManeuverUiModel>,
    incident: IncidentUiModel?,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onManeuverBarClicked: () -> Unit,
    onIncidentConfirmClick: (IncidentUiModel) -> Unit,
    onIncidentRejectClick: (IncidentUiModel) -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The isVisible flag becomes the bar's isExpanded, and the incident may be null.
        ManeuverBar(
            incident = incident,
            maneuvers = maneuvers,
            isExpanded = isVisible,
            onClick = onManeuverBarClicked,
            onIncidentConfirmClick = onIncidentConfirmClick,
            onIncidentRejectClick = onIncidentRejectClick,
            modifier = Modifier.fillMaxWidth()
        )
        // Runs in ColumnScope, so it sits below the bar and can use column modifiers.
        bottomContent()
    }
}
