package route

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Centre of a route row: the row's label, or for a row without one (the add-destination row) the
 * add-destination title in the accent colour.
 */
@Composable
internal fun RouteContent(
    label: RouteLabel,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.padding(vertical = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        when (label) {
            is RouteLabel.Text -> Text(
                text = label.label,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.body.medium,
                maxLines = 2,
            )

            RouteLabel.None -> Text(
                text = stringResource(R.string.route_add_destination),
                color = GalrotixTheme.colors.content.accent,
                style = GalrotixTheme.typography.label.medium,
            )
        }
    }
}

/**
 * Icon of a route marker: the origin icon for the tertiary (origin) marker, the destination icon
 * for the others.
 */
internal val RouteMarker.imageVector
    @Composable get() = when (this) {
        is RouteMarker.TertiaryRouteMarker -> GalrotixTheme.icons.filled.origin
        else -> GalrotixTheme.icons.filled.destination
    }
