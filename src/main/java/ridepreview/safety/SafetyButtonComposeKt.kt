/*
 * Shows a floating safety button: SafetyButton picks the label from the in-progress flag and
 * passes everything to SafetyFabButton, which draws it. SafetyFabButton stacks two layers in a
 * Box: a shadowed, clickable row with the shield icon and a label that animates in and out, and a
 * small status dot that animates in only while inProgress is true. SafetyButtonPreview keeps both
 * flags in remembered state and exposes them as switches, so every combination can be tried in the
 * IDE preview.
 */
package ridepreview.safety

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.component.Circle
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.Spacing
import app.ui.theme.fab
import app.ui.theme.inputError
import app.ui.theme.regularTitle
import app.ui.theme.smallButton
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun SafetyButton(
    modifier: Modifier = Modifier,
    showText: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // Both string resources are looked up on each recomposition, and the condition picks one of
    // them. For example, inProgress = true gives safety_in_progress, and false gives
    // sollafen_security.
    SafetyFabButton(
        modifier = modifier,
        showText = showText,
        safetyText = if (inProgress) stringResource(R.string.safety_in_progress) else stringResource(R.string.sollafen_security),
        inProgress = inProgress,
        onClick = onClick
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
fun SafetyButtonPreview() {
    // The state is remembered inside the theme lambda, so it survives recompositions of the
    // preview but starts again at showText = true and inProgress = false whenever the preview
    // restarts.
    PassengerOldPreviewTheme(LocalNavigation) {
        var showText: Boolean by remember { mutableStateOf(true) }
        var inProgress: Boolean by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(Modifier.padding(Spacing.default)) {
                // The callback ignores the value the Switch passes in and negates the current
                // state, which gives the same result for a two-state toggle.
                Switch(checked = showText, onCheckedChange = { showText = !showText })
                Spacer(modifier = Modifier.width(Spacing.default))
                Switch(checked = inProgress, onCheckedChange = { inProgress = !inProgress })
            }
            SafetyButton(showText = showText, inProgress = inProgress, onClick = {})
        }
    }
}

@Composable
@ExperimentalAnimationApi
fun SafetyFabButton(
    modifier: Modifier = Modifier,
    showText: Boolean,
    safetyText: String,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // Children of the Box are drawn in order, so the dot declared after the row sits on top of the
    // row's top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow comes before clip so the shadow is drawn outside the clipped shape. Clickable
        // comes before padding, so the 8 dp padding is also part of the tap area.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = Spacing.default,
                    shape = MaterialTheme.shapes.smallButton
                )
                .clip(MaterialTheme.shapes.smallButton)
                .background(MaterialTheme.colors.background)
                .clickable { onClick() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_safety_v3_red),
                contentDescription = stringResource(R.string.menu_safety)
            )
            // With showText false, only the icon remains and the row shrinks to the icon's width
            // plus the padding.
            AnimatedVisibility(visible = showText) {
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = safetyText,
                    style = MaterialTheme.typography.regularTitle
                )
            }
        }

        // Small dot in the top-start corner while safety is in progress
        AnimatedVisibility(
            visible = inProgress,
        ) {
            // The onBackground fill covers the padded area of 2 + 8 + 2 = 12 dp, which frames the
            // 8 dp Circle with a 2 dp rim.
            Circle(
                color = MaterialTheme.colors.inputError,
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground, MaterialTheme.shapes.fab)
                    .padding(2.dp)
                    .size(8.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
