/*
 * Draws a bottom sheet with rounded top corners: a row with the destination address detail and a
 * close button, then a full-width primary button that opens the preview. The caller owns all
 * state, since isLoading, isExpanded and addressDetail arrive as parameters and clicks go back
 * through the two callbacks. The sheet itself remembers nothing.
 */
package components3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.destination.address.DestinationAddressDetailUiModel
import resources.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun OldPreviewBottomSheet(
    isLoading: Boolean,
    isExpanded: Boolean,
    addressDetail: DestinationAddressDetailUiModel?,
    modifier: Modifier = Modifier,
    onPreviewCloseClicked: () -> Unit,
    onShowPreviewClicked: () -> Unit
) {
    // TopStart only affects children without their own alignment. The Column sets BottomCenter, so
    // if the caller's modifier makes the box taller than the sheet, the sheet stays at the bottom
    // edge.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Clip comes before background so the surface color is painted only inside the rounded top
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(AppTheme.shapes.topRound16)
                .background(AppTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row pads only its top. The close button carries its own vertical and horizontal
            // padding.
            Row(
                modifier = Modifier.padding(
                    top = AppTheme.paddings.p16,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the detail all the width left after the close button is
                // measured, which keeps the button at the row's end.
                DestinationAddressDetail(isExpanded, addressDetail, Modifier.weight(1f))
                CalbevanButton(
                    type = ButtonType.Ghost,
                    size = SizeLevel.Small,
                    buttonContent = ButtonIconStyle.CircleIconStyle(icon = AppIcons.ic_bellaza_cross),
                    modifier = Modifier.padding(
                        vertical = AppTheme.paddings.p4,
                        horizontal = AppTheme.paddings.p12
                    ),
                    onClick = onPreviewCloseClicked,
                    state = ButtonState.EnabledState
                )
            }
            Spacer(Modifier.height(16.dp))
            // isLoading true gives LoadingState, and false gives EnabledState. Padding follows
            // fillMaxWidth, so the visible button is the sheet width minus twice p16.
            CalbevanButton(
                type = ButtonType.Primary,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.PillIconStyle(
                    title = stringResource(AppStrings.bellaza_preview_button_title)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.paddings.p16,
                        vertical = AppTheme.paddings.p16
                    ),
                backgroundColor = AppTheme.colors.surface.inversePrimary,
                contentColor = AppTheme.colors.content.onInverse,
                onClick = onShowPreviewClicked,
                state = if (isLoading) ButtonState.LoadingState else ButtonState.EnabledState
            )
        }
    }
}
