/*
 * Shows a bottom sheet that warns the user about location access, with a centered title, an icon
 * and two stacked buttons. The description and the primary button label depend on the given
 * GpsPermissionState, and the private helpers below map each state to a string resource. The
 * primary button calls onSettingsClick and the ghost button calls onCloseClick, so the caller
 * decides what each tap does and when the sheet is dismissed.
 */
package ride.share.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.permission.GpsPermissionState
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.ride.share.R

/**
 * Holds no state of its own: every visible text and both click actions come from the parameters,
 * and the modifier is passed only to the outer sheet.
 */
@Composable
fun LocationPermissionWarningDialog(
    locationAccessState: GpsPermissionState,
    onSettingsClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both strings are resolved here in composable scope from the current state, so a new state on
    // recomposition changes the text and the first button's label together.
    val description = locationAccessDescription(locationAccessState)
    val buttonLabel = locationAccessButtonLabel(locationAccessState)
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Spot(
            icon = GalrotixTheme.icons.filled.pinWave,
            tint = GalrotixTheme.colors.content.accent,
            backgroundColor = GalrotixTheme.colors.surface.accentLight,
            backgroundSize = 56.dp,
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = locationAccessTitle(),
            layout = TextAlignment.CenterTextAlignment,
            description = description,
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(title = buttonLabel),
                    onClick = onSettingsClick,
                    size = ImageSize.Large,
                    type = ButtonType.Primary,
                    testTag = "QuateVikGrantPermission",
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(title = stringResource(id = R.string.close_content_description)),
                    onClick = onCloseClick,
                    size = ImageSize.Large,
                    type = ButtonType.Ghost,
                    testTag = "QuateVikCancelGrantPermission",
                )
            },
        ),
        modifier = modifier,
    )
}

@Composable
private fun locationAccessButtonLabel(state: GpsPermissionState): String {
    // Covers every GpsPermissionState case; for AllTimeGranted it returns an empty string, so the
    // primary button would have no title in that state.
    return when (state) {
        GpsPermissionState.GpsOff -> stringResource(id = R.string.gps_activation_button_label)
        GpsPermissionState.NotGranted -> stringResource(id = R.string.grant_permission)
        GpsPermissionState.ForegroundGranted -> stringResource(id = R.string.settings)
        GpsPermissionState.AllTimeGranted -> ""
    }
}

@Composable
private fun locationAccessDescription(state: GpsPermissionState): String {
    // NotGranted and ForegroundGranted get the same description, so for those two only the button
    // label tells them apart; AllTimeGranted again yields an empty string.
    return when (state) {
        GpsPermissionState.GpsOff -> stringResource(id = R.string.gps_activation_description)
        GpsPermissionState.NotGranted -> stringResource(id = R.string.location_share_permission_description)
        GpsPermissionState.ForegroundGranted -> stringResource(id = R.string.location_share_permission_description)
        GpsPermissionState.AllTimeGranted -> ""
    }
}

@Composable
private fun locationAccessTitle(): String {
    // The title is the same for every state.
    return stringResource(id = R.string.location_access_dialog_title)
}
