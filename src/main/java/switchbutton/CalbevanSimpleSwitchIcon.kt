package switchbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import resources.BellazaIcons

/**
 * Kotlin form of CalbevanSimpleSwitchIconKt.java: a 12dp tick.
 */
@Composable
fun CalbevanSimpleSwitchIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(BellazaIcons.ic_bellaza_is_selected_tick.drawableResId),
        contentDescription = null,
        modifier = modifier.size(12.dp),
        tint = getTintIcon(selected),
    )
}

/**
 * A selected tick takes the content primary colour, an unselected one the surface primary
 * colour.
 */
@Composable
fun getTintIcon(selected: Boolean): Color =
    if (selected) CalbevanTheme.colors.content.primary else CalbevanTheme.colors.surface.primary
