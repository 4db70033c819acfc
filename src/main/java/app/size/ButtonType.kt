/*
 * Lists the button's visual variants. Only Outlined overrides border, drawing a 1 dp stroke in the
 * theme's primary border color; the others return null.
 */
package app.size

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

enum class ButtonType {
    Primary,
    Ghost,
    Elevated,
    Destructive,
    Naked,
    Brand,
    Outlined {
        @Composable
        override fun border(): BorderStroke? = BorderStroke(1.dp, CalbevanTheme.colors.border.primary)
    };

    @Composable
    open fun border(): BorderStroke? = null
}
