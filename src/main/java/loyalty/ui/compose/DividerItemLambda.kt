/*
 * Draws a full-width horizontal rule, 1 dp high and filled with the theme's tertiary content
 * color, for use as an item inside a lazy list.
 */
package loyalty.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
internal fun LazyItemScope.DividerItemLambda() {
    // The background and height act on the same box, so the colored band is exactly 1 dp tall
    // across the width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = GalrotixTheme.colors.content.tertiary)
            .height(1.dp),
    )
}
