/*
 * Shows a modal bottom sheet telling the user GPS is off, with a fixed-size illustration, a
 * centered title and description, and two full-width large buttons. The primary button calls
 * onActivateClick and the ghost button calls onDismissClick. onCreate goes through LaunchOnce
 * instead of being called in the composable body, where it would run again on every recomposition.
 */
package gpsoff

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetContent
import bottomsheet.HaminModalBottomSheet
import designsystem.button.ButtonContent
import button.ButtonSize
import button.ButtonType
import button.GalrotixButton
import designsystem.ModalProperties
import compose.extension.LaunchOnce
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.riderequest.R
import compose.textalign.GpsOffDialogParams
import compose.textalign.TextAlignStyle

@Composable
internal fun GpsOffDialog(
    onActivateClick: () -> Unit,
    onDismissClick: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchOnce { onCreate() }
    // The sheet's own onDismiss and the ghost button share onDismissClick, so the caller sees the
    // same callback whether the user taps Dismiss or closes the sheet another way. All strings
    // come from resources read during composition.
    HaminModalBottomSheet(
        imageContent = BottomSheetContent.Illustration(
            IllustrationModalImage.ResourceWithBackground(
                painterResource(R.drawable.img_gps_off),
                null,
                200.dp,
                200.dp,
                Color.Unspecified,
            )
        ),
        parameters = GpsOffDialogParams(
            textAlign = TextAlignStyle.CenterAlignment,
            title = stringResource(R.string.gps_off_dialog_title),
            description = stringResource(R.string.gps_off_dialog_description),
        ),
        onDismiss = onDismissClick,
        modifier = modifier,
        properties = ModalProperties.Default(
            false,
            bottomContent = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(stringResource(R.string.activate_gps_label)),
                    type = ButtonType.Primary,
                    buttonSize = ButtonSize.Large,
                    onClick = onActivateClick
                )
            },
            secondaryButtonContent = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(stringResource(R.string.dismiss)),
                    type = ButtonType.Ghost,
                    buttonSize = ButtonSize.Large,
                    onClick = onDismissClick
                )
            }
        )
    )
}
