/*
 * Shows a logout confirmation bottom sheet whose two buttons follow the restart request passed in
 * as restartingData. Both buttons are enabled while the request is idle or after a failure. While
 * it loads, logout shows progress and cancel is disabled, and once it succeeds both are disabled.
 * The cancel button and dismissing the sheet both call onCancelClicked, and logout calls
 * onLogoutClick, so the caller owns the request.
 */
package app.imagecrop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import designsystem.icons.AppIcon
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun LogoutModalBottomSheet(
    restartingData: Resource<Unit>,
    onCancelClicked: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    // Keyed on restartingData, so the state is rebuilt for each new resource value; the when
    // covers Failure, Idle, Success and Loading with no else branch.
    val logoutButtonState =
        remember(restartingData) {
            mutableStateOf(
                when (restartingData) {
                    is Failure, Idle -> ButtonState.Enabled
                    is Success -> ButtonState.Disabled
                    // Only the logout button shows a loading indicator.
                    Loading -> ButtonState.Loading
                },
            )
        }
    // Cancel never shows progress: it is disabled both while the request runs and after it
    // succeeds.
    val cancelButtonState =
        remember(restartingData) {
            mutableStateOf(
                when (restartingData) {
                    is Failure, Idle -> ButtonState.Enabled
                    is Success, Loading -> ButtonState.Disabled
                },
            )
        }

    GalrotixModalBottomSheet(
        image =
            GalrotixModalImage.Default(
                icon = AppIcon(galrotixIconItem = GalrotixTheme.icons.spot.lowPriority.error),
                contentDescription = stringResource(R.string.profile_sign_out),
            ),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = stringResource(R.string.profile_sign_out),
                description = stringResource(R.string.are_you_sure_to_logout),
            ),
        actionBar =
            ActionBarConfig.TwoActionHorizontal(
                false,
                firstAction = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.cancel)),
                        modifier = Modifier.fillMaxWidth(),
                        state = cancelButtonState.value,
                        onClick = onCancelClicked,
                    )
                },
                secondAction = {
                    GalrotixButton(
                        type = ButtonType.Destructive,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.logout)),
                        modifier = Modifier.fillMaxWidth(),
                        state = logoutButtonState.value,
                        onClick = onLogoutClick,
                    )
                },
            ),
        onDismiss = { onCancelClicked() },
    )
}
