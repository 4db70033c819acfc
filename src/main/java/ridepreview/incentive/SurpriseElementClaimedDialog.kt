/*
 * Shows a confirmation screen for a claimed surprise element: a check-mark image, a centered title
 * and description, and one close button. The navigation controller is read from LocalNavigation,
 * and the button pops the back stack to leave the screen. The preview composable wraps the screen
 * in PassengerOldPreviewTheme and passes it LocalNavigation.
 */
package ridepreview.incentive

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme2.LocalNavigation

import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.subTitle

import app.compose.component.PrimaryButton

import app.designsystem.extension.touchable

import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun SurpriseElementClaimedDialog() {
    // Read once during composition. The close button's lambda captures it, so it must come from
    // the same LocalNavigation that hosts this destination.
    val navController = LocalNavigation.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            // swallows clicks so they don't reach what lies underneath
            .touchable(onClick = {})
    ) {
        Spacer(modifier = Modifier.size(32.dp))
        // The content description reuses the title string, so screen readers announce the heading
        // text for the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_check_mark_circle_fill_new),
            contentDescription = stringResource(id = R.string.surprise_element_discounted_title)
        )
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = stringResource(id = R.string.surprise_element_discounted_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = MaterialTheme.colors.buttonBorder,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(id = R.string.surprise_element_discounted_description),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = MaterialTheme.colors.subTitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        // Only 8dp, because the button's own 16dp padding adds to it, giving 8 + 16 = 24dp between
        // the description and the button.
        Spacer(modifier = Modifier.size(8.dp))
        // Popping the back stack removes this screen and returns to whatever destination lies
        // beneath it.
        PrimaryButton(
            onClick = { navController.popBackStack() },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.surprise_element_discounted_close_button))
        }
    }
}

/**
 * The preview calls the dialog inside PassengerOldPreviewTheme, which is given LocalNavigation.
 */
@Composable
fun SurpriseElementClaimedDialogPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        SurpriseElementClaimedDialog()
    }
}
