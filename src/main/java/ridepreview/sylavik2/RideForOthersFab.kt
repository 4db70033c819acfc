package ridepreview.sylavik2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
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
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
internal fun RideForOthersFab(
    rideForOthersState: RideForOthersViewModel.State,
    onRideForOthersButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val selectedRider = rideForOthersState.selectedRider

    // Holds the rider's full name despite the variable name. Falls back to the rfo_myself string
    // when no rider is selected.
    val firstName = selectedRider?.fullName ?: stringResource(id = R.string.rfo_myself)
    val buttonText: String = stringResource(id = R.string.rfo_ride_for_someone_placeholder, firstName)
    val contentDescription = stringResource(id = R.string.rfo_ride_for_someone_content_description, firstName)
    // The button shows a loading state while the rider list loads and is enabled otherwise.
    val buttonState = if (rideForOthersState.isLoadingRiderList) ButtonState.Loading else ButtonState.Enabled

    GalrotixButton(
        type = ButtonType.Elevated,
        size = ImageSize.Medium,
        content = ButtonContent.Pill(
            title = buttonText,
            iconContent = ButtonIcon.ButtonIconValue(icon = GalrotixTheme.icons.outlined.chevronDown),
            iconTint = GalrotixTheme.colors.content.primary,
        ),
        onClick = onRideForOthersButtonClick,
        state = buttonState,
        modifier = modifier.clearAndSetSemantics {
            applyButtonSemantics(contentDescription, this)
        }
    )

}

/**
 * Both properties must be set here, because clearing the semantics also removed the button role.
 */
private fun applyButtonSemantics(contentDescription: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = contentDescription
    semantics.role = Role.Button
}
