package ridepreview.safety

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import taxi.tap30.passenger.feature.ridepreview.R

// Preview content for the origin submission button, shown inside the passenger preview theme.
object OriginSubmissionButtonSingletons {
  /**
   * Receives ColumnScope so the theme wrapper can host it; the click handler does nothing, so the
   * preview stays inert.
   */
  val originButtonPreview: @Composable() (ColumnScope.() -> Unit) = {
    OriginSubmissionButton(
      modifier = Modifier,
      buttonText = stringResource(id = R.string.selectorigin_button),
      onClicked = {}
    )
  }
}
