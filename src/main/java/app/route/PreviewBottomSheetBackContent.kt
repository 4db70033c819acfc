/*
 * Lays out the map overlay behind the preview bottom sheet. A user-location button sits at the
 * bottom start; a settings button and the OpenStreetMap attribution label share the bottom end,
 * inside bottom and side padding.
 */
package app.route

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.attribution.OpenStreetMapLabel
import app.bellaza.icons.BellazaIcons
import app.location.ui.UserLocationFab
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun PreviewBottomSheetBackContent(
    modifier: Modifier = Modifier,
    onSettingFabClicked: () -> Unit
) {
    // Every child sets its own align, so the TopStart content alignment does not position any of
    // them.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = CalbevanTheme.paddings.p16)
            .padding(horizontal = CalbevanTheme.paddings.p16),
        contentAlignment = Alignment.TopStart
    ) {
            UserLocationFab(
                modifier = Modifier.align(Alignment.BottomStart)
            )

            // alpha(0f) only stops drawing, so the button still takes its space and still passes
            // clicks to onSettingFabClicked.
            CalbevanButton(
                type = ButtonType.Elevated,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.CircleIconStyle(BellazaIcons.ic_bellaza_setting, CalbevanTheme.colors.content.primary),
                modifier = Modifier.align(Alignment.BottomEnd).alpha(0f),
                onClick = onSettingFabClicked,
                state = ButtonState.EnabledState
            )

            // Drawn after the settings button in the same corner, the label is layered above it.
            OpenStreetMapLabel(
                modifier = Modifier.align(Alignment.BottomEnd)
            )
    }
}
