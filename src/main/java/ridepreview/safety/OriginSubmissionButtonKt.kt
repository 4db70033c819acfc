/*
 * Draws a full-width primary button that shows the caller's label and forwards its click callback
 * unchanged, plus a preview that renders a sample of it inside the passenger preview theme.
 */
package ridepreview.safety

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.compose.toolbar.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme

@Composable
fun OriginSubmissionButton(
  modifier: Modifier = Modifier,
  buttonText: String,
  onClicked: () -> Unit
) {
  // fillMaxWidth is chained onto the caller's modifier, so the button always spans the available
  // width, and enabled is fixed to true.
  PrimaryButton(
    modifier = modifier.fillMaxWidth(),
    onClick = onClicked,
    enabled = true
  ) {
    Text(
      text = buttonText,
      color = MaterialTheme.colors.onPrimary,
      style = MaterialTheme.typography.button
    )
  }
}

@Preview
@Composable
fun SelectOriginButtonPreview() {
  // The preview content comes from OriginSubmissionButtonSingletons.originButtonPreview, which
  // supplies the label from a string resource and a no-op click.
  PassengerOldPreviewTheme(LocalNavigation, OriginSubmissionButtonSingletons.originButtonPreview)
}
