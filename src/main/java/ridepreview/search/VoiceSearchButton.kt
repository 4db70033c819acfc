/*
 * Draws a 52 dp square voice-search button with a themed border in the medium shape and a centered
 * voice icon, and passes taps to the caller's callback; a preview renders it inside the preview
 * theme.
 */
package ridepreview.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.defaultBorder
import app.ui.theme.defaultTint
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
public fun VoiceSearchButton(modifier: Modifier = Modifier, onClicked: () -> Unit) {
  // Clip comes before clickable so the press ripple stays inside the shape, and padding comes
  // after it so the whole 52 dp square reacts to taps while the icon gets a 24 dp area (52 − 2 ×
  // 14).
  Box(
    modifier = modifier.size(52.dp)
      .clip(MaterialTheme.shapes.medium)
      .border(
        shape = MaterialTheme.shapes.medium,
        width = 1.dp,
        color = MaterialTheme.colors.defaultBorder
      )
      .clickable { onClicked() }
      .padding(14.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // Align center overrides the box's top-start content alignment for this child.
    Icon(
      modifier = Modifier.align(Alignment.Center),
      painter = painterResource(R.drawable.ic_voice),
      contentDescription = stringResource(R.string.voice_search_content_description),
      tint = MaterialTheme.colors.defaultTint
    )
  }
}

@Preview
@Composable
public fun VoiceSearchButtonPreview() {
  PassengerOldPreviewTheme(LocalNavigation) {
    // The empty callback lets the preview render without any click behavior.
    VoiceSearchButton(Modifier, onClicked = {})
  }
}
