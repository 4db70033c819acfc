/*
 * Draws a two-option pill switch whose sliding knob marks either the sender or the receiver label
 * as the payer. The switch keeps no state of its own. A tap calls onToggle with the negated
 * isChecked, and the knob moves only once the caller passes the new value back in. An animated
 * 0..1 position drives the knob offset, while the two RoleText calls overlay the labels on the
 * track and colour the label that matches the current state.
 */
package ridepreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import designsystem.components.LoadingProgressIndicator

import app.ui.theme.Spacing
import app.ui.theme.buttonBorder
import app.ui.theme.disabledBackground
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subTitle2

import compose.extension.animate

import taxi.tap30.passenger.feature.ridepreview.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PayerSwitch(
    isChecked: Boolean,
    isLoading: Boolean = false,
    enabled: Boolean = !isLoading,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animated fraction: 1 when checked, 0 when not, with in-between values while the knob slides.
    val switchPosition = animate(if (isChecked) 1f else 0f)
    // At 0 the knob is pushed 74dp from the start, and at 1 it sits at 0dp. 74dp is the knob width
    // and half of the 148dp track left inside the 4dp padding of the 156dp card, so checked puts
    // the knob on the first half and unchecked on the second.
    val sliderPadding = (64 + 10).dp * (1 - switchPosition)
    // When disabled, which is the default while loading, the track takes disabledBackground
    // instead.
    val switchColor = if (enabled) lerp(
        MaterialTheme.colors.onBackgroundLight,
        MaterialTheme.colors.onBackgroundLight,
        switchPosition
    ) else MaterialTheme.colors.disabledBackground

    // Keyed on onToggle and isChecked so the lambda is rebuilt whenever the captured state
    // changes; a stale lambda would keep sending the old negation.
    val onClick: () -> Unit = remember(onToggle, isChecked) {
        { onToggle(!isChecked) }
    }

    Card(
        modifier = modifier
            .size(156.dp, 40.dp),
        onClick = onClick,
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        elevation = Spacing.zero,
        backgroundColor = switchColor
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Track layer holding the spacer and the knob; the label row below is drawn over it in
            // the same Box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(switchColor, MaterialTheme.shapes.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(sliderPadding))
                Card(
                    modifier = Modifier
                        .width(74.dp)
                        .height(32.dp)
                        .background(
                            MaterialTheme.colors.background,
                            MaterialTheme.shapes.medium
                        ),
                    content = {}
                )
                // The spinner follows the knob in the same row, so it moves with it.
                if (isLoading) {
                    LoadingProgressIndicator(Modifier.size(40.dp))
                }
            }

            // Show switch state labels

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both labels take weight 1f and share the row equally, matching the knob's two
                // stops. The sender label comes first and is highlighted when checked, the same
                // state that puts the knob on the first half.
                RoleText(
                    R.string.peyk_sender,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    isChecked
                )
                // The receiver is highlighted when unchecked, when the knob sits on the second
                // half.
                RoleText(
                    R.string.peyk_receiver,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    !isChecked
                )

            }
        }
    }
}

@Composable
private fun RoleText(textRes: Int, modifier: Modifier, selected: Boolean) {
    // The selected label uses buttonBorder and the other uses subTitle2; both are centred in the
    // space the caller's modifier gives them.
    Text(
        modifier = modifier
            .width(64.dp - 16.dp)
            .height(22.dp),
        text = stringResource(textRes),
        color = if (selected) MaterialTheme.colors.buttonBorder else MaterialTheme.colors.subTitle2,
        style = MaterialTheme.typography.mediumTitle,
        textAlign = TextAlign.Center,
    )
}
