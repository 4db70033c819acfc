/*
 * Lays out one stateless screen: a top app bar with a back action, then a scrollable block with an
 * image, a title, a description, a support button, a divider, a question and an emergency button.
 * It keeps no state of its own. Each user action goes straight to one of the three caller
 * callbacks, so navigation and calling logic stay with the caller. The caller's modifier applies
 * only to the outer column.
 */
package finishedride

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.button.GalrotixButton
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.divider.GalrotixDivider
import designsystem.divider.DividerType
import taxi.tap30.passenger.safety.R

@Composable
fun FinishedRideSafetyConfirmation(
    onBackPressed: () -> Unit,
    onCallSupportClicked: () -> Unit,
    onEmergencyCallClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bottom arrangement, together with the weighted spacer below, pushes the content block toward
    // the bottom when it is shorter than the available height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar type and collapsed state are fixed here; only the back action comes from the
        // caller.
        GalrotixTopAppBar(
            TopAppBarType.Fixed,
            GalrotixTopAppBarState.Collapsed,
            onBackPressed = onBackPressed,
        )
        // Weight 1f gives this spacer whatever height is left after the bar and the content block.
        // It is measured last, so when the content is tall it shrinks to zero. Modifier.weight is
        // only available inside a Column or Row scope.
        Spacer(modifier = Modifier.weight(1f))
        // This block is measured before the weighted spacer, within the height left below the bar.
        // When its content is taller than that height, it scrolls, so both buttons can still be
        // reached.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses size rather than height, so it also takes horizontal space; in a column only
            // its height affects the layout.
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding56))
            // The null contentDescription marks the image as decorative for accessibility.
            // FillWidth scales it to the column width while keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.ic_car_safety),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The title has no fillMaxWidth or textAlign; the parent column's CenterHorizontally
            // alignment centers it.
            Text(
                text = stringResource(R.string.finished_ride_safety_support_title),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.headline.small,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Padding comes before fillMaxWidth here, while the question text below uses the
            // reverse order. In both cases the text spans the full width minus 16 of padding on
            // each side, and TextAlign.Center centers wrapped lines.
            Text(
                text = stringResource(R.string.finished_ride_safety_support_description),
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .fillMaxWidth(),
                color = GalrotixTheme.colors.content.secondary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The Ghost type sets the support action apart from the Destructive emergency button
            // further down.
            GalrotixButton(
                content = ButtonContent.Pill(stringResource(R.string.call_support)),
                size = ImageSize.Large,
                type = ButtonType.Ghost,
                onClick = onCallSupportClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding40),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The 16 spacers on each side of the divider separate the support section from the
            // emergency section.
            GalrotixDivider(type = DividerType.Medium(true, true))
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.finished_ride_safety_are_you_in_danger_question),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding16),
                color = GalrotixTheme.colors.content.secondary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Uses the same fill width and 40 horizontal padding as the support button, so the two
            // buttons line up.
            GalrotixButton(
                content = ButtonContent.Pill(stringResource(R.string.ride_safety)),
                size = ImageSize.Large,
                type = ButtonType.Destructive,
                onClick = onEmergencyCallClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding40),
            )
            // Keeps the last button off the bottom edge when the block is scrolled to its end.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
