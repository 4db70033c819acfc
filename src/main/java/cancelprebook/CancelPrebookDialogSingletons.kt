/*
 * Stores one composable lambda that shows the cancel-prebook dialog at the bottom of a full-width
 * column on the theme's surface background.
 */
package cancelprebook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

internal object CancelPrebookDialogSingletons {
    /**
     * As an object property, this is built once, so every use shares the same lambda instance.
     */
    val lambda: @Composable ColumnScope.() -> Unit =
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.background),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both callbacks are empty, so dismissing or tapping cancel here has no effect.
                CancelPrebookDialog(onGiveUpDismissed = {}, onCancelClick = {})
            }
        }
}
