/*
 * Lays out one row along the bottom of the map area, with the user location button at the start
 * and the map attribution label at the end.
 */
package components3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.attribution.OpenStreetMapLabel
import app.location.ui.UserLocationFab
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun HomeBottomSheetBackContentBottomBar(modifier: Modifier = Modifier) {
    val paddings = AppTheme.paddings

    // The caller's modifier comes first, so the theme's bottom and side paddings are added inside
    // whatever size or alignment the caller sets.
    Row(
        modifier = modifier
            .padding(bottom = paddings.p16)
            .padding(horizontal = paddings.p16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        UserLocationFab()
        // The weighted spacer takes all leftover width, pushing the label to the far end whatever
        // the button's width.
        Spacer(modifier = Modifier.weight(1f))
        OpenStreetMapLabel()
    }
}
