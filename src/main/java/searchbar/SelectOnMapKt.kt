package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import row.RowLeadingContent
import textframe.TextFrameContent

/**
 * The modifier applies to the outer row only. Colors come from CalbevanTheme, so the row follows the
 * current theme, and a tap calls onSelectLocationOnMapClicked directly.
 */
@Composable
fun SelectOnMap(modifier : Modifier = Modifier ,onSelectLocationOnMapClicked : () -> Unit) {
    CalbevanSelectorRow(
        modifier = modifier,
        textFrameContent =
        TextFrameContent.JustTitle(
            title = stringResource(BellazaStrings.bellaza_select_a_location_on_the_map),
            color = CalbevanTheme.colors.content.primary
        ),
        onClick = onSelectLocationOnMapClicked,
        leadingContent =
        RowLeadingContent.IconWithBackground.withDefaults(
            icon = BellazaIcons.ic_bellaza_pin_on_map,
            tint = CalbevanTheme.colors.content.primary,
            backgroundColor = CalbevanTheme.colors.surface.secondary
        )
    )
}
