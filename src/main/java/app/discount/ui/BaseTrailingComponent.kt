/*
 * Lays out a full-height column aligned to the end edge, with an optional small accent-colored dot
 * at the top and the caller's image content below it. When spaceBetween is true, the dot and the
 * image are pushed to opposite ends. Otherwise no dot is drawn and the image sits at the bottom.
 */
package app.discount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun BaseTrailingComponent(
    spaceBetween: Boolean,
    imagePlaceHolder: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = if (spaceBetween) Arrangement.SpaceBetween else Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        if (spaceBetween)
            // The dot is a 6dp circle filled with the accent color and inset by padding4 from the
            // top and end.
            Spacer(
                modifier = Modifier
                    .padding(top = GalrotixTheme.paddings.padding4, end = GalrotixTheme.paddings.padding4)
                    .size(6.dp)
                    .background(GalrotixTheme.colors.content.accent, GalrotixTheme.shapes.circle)
            )
        imagePlaceHolder()
    }
}
