/*
 * Renders the attribution string in the theme's secondary content colour and small body style; the
 * caller's modifier decides where it sits.
 */
package app.attribution

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.shapes.CalbevanTheme
import taxi.tap30.passenger.R

/**
 * The map data attribution that must stay visible over the map.
 */
@Composable
fun OpenStreetMapLabel(modifier: Modifier = Modifier) {
    // stringResource reads the text through the current configuration, so the shown text follows
    // that configuration's locale.
    Text(
        text = stringResource(R.string.openstreetmap_attribution),
        modifier = modifier,
        color = CalbevanTheme.colors.content.secondary,
        style = CalbevanTheme.typography.body.small,
    )
}
