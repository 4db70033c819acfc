package ride.share.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.rideshare.LiveLocationSwitch
import app.rideshare.ShareRideScreenAppBar
import app.rideshare.SmsFailureInfoCard
import taxi.tap30.passenger.ride.share.R

@Composable
fun ShareRideScreen(
    liveLocationEnabled: Boolean,
    showSmsWarning: Boolean,
    onCheckChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The background comes before statusBarsPadding, so the surface
    // color also fills the status bar area while the content starts below it. The no-ripple click
    // handler makes the whole screen take taps without visual feedback.
    Column(
        modifier = modifier
            .clickableWithNoRipple()
            .background(GalrotixTheme.colors.surface.background)
            .statusBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShareRideScreenAppBar(onBackPress = onBackClick)
        // The checked state comes from liveLocationEnabled. onCheckChange is passed straight
        // through for the caller to update it.
        LiveLocationSwitch(isChecked = liveLocationEnabled, onCheckChange = onCheckChange, modifier = Modifier)
        if (showSmsWarning) {
            SmsFailureInfoCard(Modifier.testTag("QuateVikSmsWarning"))
        }
        // Takes all the remaining height, which keeps the share button at the bottom whether or
        // not the SMS card is shown.
        Spacer(modifier = Modifier.weight(1f))
        GalrotixButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(GalrotixTheme.paddings.padding16),
            content = ButtonContent.Pill(title = stringResource(id = R.string.ride_sharing_button_label)),
            onClick = onShareClick,
            size = ImageSize.Large,
            type = ButtonType.Primary,
            testTag = "QuateVikButton",
        )
    }
}
