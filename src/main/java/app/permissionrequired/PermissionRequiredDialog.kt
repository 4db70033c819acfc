/*
 * Shows a bottom-sheet modal asking for location permission, with an illustration, a centred title
 * and description, and two stacked full-width buttons. All behaviour comes from the caller.
 * onCreate is handed to LaunchOnce, onGrantClick is tied to the primary button, and onDismissClick
 * serves both the ghost "not now" button and the sheet's own dismiss.
 */
package app.permissionrequired

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import compose.extension.LaunchOnce
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.riderequest.R
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment

@Composable
fun PermissionRequiredDialog(
    onGrantClick: () -> Unit,
    onDismissClick: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Calling onCreate straight from the body would repeat it on every recomposition, so it goes
    // through LaunchOnce instead.
    LaunchOnce { onCreate() }

    // The sheet's onDismiss reuses onDismissClick, so swiping or tapping outside is handled the
    // same way as pressing "not now".
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.ResourceWithBackground(
                painter = painterResource(id = R.drawable.permission_required),
                imageHeight = 200.dp,
                boxHeight = 200.dp,
                backgroundColor = Color.Unspecified,
            )
        ),

        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(id = R.string.location_permission_required_title),
            description = stringResource(id = R.string.location_permission_required_description)
        ),

        actionBar = ActionBarConfig.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.permission_required_grant_label)
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onGrantClick
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.not_now_label)
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismissClick
                )
            },
            hasDivider = false
        ),

        onDismiss = onDismissClick,
        modifier = modifier,
    )
}
