package app.ride.inride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.InRideItem
import components.heading.GalrotixHeadingRow

@Composable
fun HeaderContent(
    state: InRideItem.HeaderItem,
    modifier: Modifier = Modifier
) {
    // All heading content comes from state.getHeadingConfig(); only the caller's modifier is added.
    GalrotixHeadingRow(
        config = state.getHeadingConfig(),
        modifier = modifier
    )
}
