/*
 * Shows a selector row for the user's current location, with a title and a target icon on an
 * accent background. The row gets the fine-location permission state while composing and passes
 * that holder to onClick on each tap. Any permission request or location lookup is left to the
 * caller.
 */
package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import row.RowLeadingContent
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import textframe.TextFrameContent
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import permission2.PermissionStateHolder
import permission2.PermissionType
import permission2.rememberPermissionState

/**
 * The modifier is applied to the whole selector row, and onClick receives the permission holder
 * rather than being a plain no-argument callback.
 */
@Composable
fun YourLocationRow(
    modifier: Modifier = Modifier,
    onClick: (PermissionStateHolder) -> Unit,
) {
    // The click lambda below captures this holder, so every tap reports the state obtained in the
    // latest composition.
    val locationPermissionState = rememberPermissionState(PermissionType.FineLocation)
    CalbevanSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            stringResource(BellazaStrings.bellaza_your_location),
            CalbevanTheme.colors.content.primary
        ),
        onClick = {
            // The caller decides what to do based on the current permission state
            onClick(locationPermissionState)
        },
        modifier = modifier,
        leadingContent =
        RowLeadingContent.IconWithBackground.withDefaults(
            BellazaIcons.ic_bellaza_target_outline,
            CalbevanTheme.colors.content.accent,
            CalbevanTheme.colors.surface.accentLight
        )
    )
}
