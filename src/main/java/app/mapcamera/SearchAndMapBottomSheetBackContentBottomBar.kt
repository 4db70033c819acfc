/*
 * Lays out a bottom row with the user-location button at the start and the OpenStreetMap label at
 * the end, using the theme's p8 bottom padding and p16 horizontal padding.
 */
package app.mapcamera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shapes.CalbevanTheme
import app.attribution.OpenStreetMapLabel
import app.location.ui.UserLocationFab

@Composable
fun SearchAndMapBottomSheetBackContentBottomBar(modifier: Modifier = Modifier) {
    Row( //Bottom app bar
        modifier = modifier
            .padding(bottom = CalbevanTheme.paddings.p8)
            .padding(
                horizontal = CalbevanTheme.paddings.p16
            ),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        UserLocationFab()
        // The weighted spacer takes all leftover width, pushing the label to the end; bottom
        // alignment lines up the bottoms of both items even when their heights differ.
        Spacer(modifier = Modifier.weight(1f))
        OpenStreetMapLabel()
    }
}
