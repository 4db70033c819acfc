/*
 * Defines the search bar's back button: a naked, medium-sized circle-icon button tinted with the
 * theme's primary content colour, whose width is set through measureWidth using the caller's
 * value.
 */
package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import resources.BellazaIcons as AppIcons
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import ui.sizing.measureWidth

@Composable
internal fun SearchBarBackButton(
    width: Float,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit
) {
    CalbevanButton(
        type = ButtonType.Naked,
        buttonContent = ButtonIconStyle.CircleIconStyle(
            icon = AppIcons.ic_bellaza_arrow_right,
            iconTint = CalbevanTheme.colors.content.primary
        ),
        size = SizeLevel.Medium,
        modifier = modifier.layout(
            measureWidth(width)
        ),
        onClick = onBackClicked
    )
}
