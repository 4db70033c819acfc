package passenger.safety.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.architecture.StringResource
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixPageHeading
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import taxi.tap30.passenger.feature.ride.R

/**
 * Confirmation page for a safety alarm during a ride. It only renders the content, and every
 * action goes to the caller's callbacks.
 */
@Composable
fun OldInRideSafetyConfirmationScreen(
    onBackPressed: () -> Unit,
    onCallSupportClicked: () -> Unit,
    onEmergencyCallClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Scrolling keeps the bottom support button reachable on short screens, where the fixed-size
    // banner and the heading can take up the whole height.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        GalrotixTopAppBar(
            type = TopAppBarType.Fixed,
            state = GalrotixTopAppBarState.Collapsed,
            onBackPressed = onBackPressed
        )

        GalrotixPageHeading(
            title = StringResource.ResStringResource(R.string.safety_alarm_question_title),
            subtitle = StringResource.ResStringResource(R.string.safety_alarm_question_description)
        )

        // The banner is fixed at 360×200 dp whatever the screen width. It is decorative, so a null
        // contentDescription keeps it away from screen readers.
        Image(
            painter = painterResource(R.drawable.ic_safety_banner),
            contentDescription = null,
            modifier = Modifier.size(width = 360.dp, height = 200.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The main destructive action calls onEmergencyCallClicked. It spans the full width minus
        // padding20 on each side, with no vertical padding.
        GalrotixButton(
            type = ButtonType.Destructive,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = stringResource(R.string.safety_confirmation_submit)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme2.paddings.padding20,
                    vertical = 0.dp
                ),
            onClick = onEmergencyCallClicked
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.safety_alarm_question_bottom_description_new),
            style = AppTheme2.typography.body.small.copy(
                color = AppTheme2.colors.content.tertiary
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The support button keeps its own width and is centred by the column's alignment, unlike
        // the full-width button above.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(R.string.call_support),
                iconContent = ButtonIcon.ButtonIconVector(AppTheme2.icons.outlined.support)
            ),
            onClick = onCallSupportClicked
        )
    }
}
