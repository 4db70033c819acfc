package riderequest.ui.prebookfab

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.rfo.RideForOthersViewModel
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.riderequest.R

@Composable
internal fun RideForOthersFab(
    rideForOthersState: RideForOthersViewModel.RideForOthersState,
    onRideForOthersButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no rider selected, the current user's own label is used, so the button text and the
    // spoken description always have a name.
    val selectedRiderName =
        rideForOthersState.selectedRider?.fullName ?: stringResource(R.string.rfo_myself)

    val rideForOthersButtonText = stringResource(
        R.string.rfo_ride_for_someone_placeholder,
        selectedRiderName
    )

    val rideForOthersButtonContentDescription = stringResource(
        R.string.rfo_ride_for_someone_content_description,
        selectedRiderName
    )

    GalrotixButton(
        type = ButtonType.Elevated,
        size = ImageSize.Medium,
        content = ButtonContent.Pill(
            text = rideForOthersButtonText,
            iconUrlContent = ButtonIcon.ButtonIconValue(icon = GalrotixTheme.icons.outlined.chevronDown),
            tint = GalrotixTheme.colors.content.primary
        ),
        modifier = modifier.clearAndSetSemantics {
            // clearAndSetSemantics drops the semantics of the pill's text and icon, so screen
            // readers hear only this description. The button role is cleared too, so it is set
            // again here.
            contentDescription = rideForOthersButtonContentDescription
            role = Role.Button
        },
        state = if (rideForOthersState.isLoadingRiderList) {
            ButtonState.Loading
        } else {
            ButtonState.Enabled
        },
        onClick = onRideForOthersButtonClick,
    )
}
