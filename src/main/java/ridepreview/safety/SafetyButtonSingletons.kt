/*
 * Builds preview content that stacks three SafetyButton instances in a column on the theme's
 * onBackground color. Each instance shows one combination of isSafe and isOnTrip: safe and off
 * trip, unsafe and off trip, and unsafe and on trip. Every click handler is empty, so the preview
 * shows only how the button looks.
 */
package ridepreview.safety

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview content showing the safety button in its three states.
object SafetyButtonSingletons {
  /**
   * This has the same composable ColumnScope lambda type as originButtonPreview.
   */
  val safetyButtonsPreview: @Composable() (ColumnScope.() -> Unit) = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
          .background(MaterialTheme.colors.onBackground)
          .padding(10.dp)
    ) {
      // Each button repeats the column's background and 10.dp padding, so it sits in its own
      // padded block of the same color.
      SafetyButton(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground)
            .padding(10.dp),
        isSafe = true,
        isOnTrip = false,
        onClick = {}
      )
      Spacer(modifier = Modifier.size(10.dp))
      SafetyButton(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground)
            .padding(10.dp),
        isSafe = false,
        isOnTrip = false,
        onClick = {}
      )
      Spacer(modifier = Modifier.size(10.dp))
      // The combination of safe and on trip is not among the three states shown.
      SafetyButton(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground)
            .padding(10.dp),
        isSafe = false,
        isOnTrip = true,
        onClick = {}
      )
    }
  }
}
