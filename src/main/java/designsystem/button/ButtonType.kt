/*
 * Lists the button style variants, each of which can supply an optional border taken from the
 * current theme.
 */
package designsystem.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

public enum class ButtonType {
    Primary,

    Ghost,

    Elevated,

    SoftElevated,

    NoElevated,

    Destructive,

    Naked,

    Brand,

    Outlined {
        @Composable
        override fun border(): BorderStroke {
            return BorderStroke(width = 1.dp, GalrotixTheme.colors.border.primary)
        }
    };

    /**
     * Null by default; only Outlined overrides it, returning a 1 dp stroke in the theme's primary
     * border color.
     */
    @Composable
    open fun border(): BorderStroke? = null
}
