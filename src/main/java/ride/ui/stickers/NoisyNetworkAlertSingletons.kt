/*
 * Stores two composable lambdas: an empty row-scoped one and a column-scoped one that renders
 * NoisyNetworkAlert.
 */
package ride.ui.stickers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object NoisyNetworkAlertSingletons {
  val lambda1: @Composable RowScope.() -> Unit = {
  }
  val lambda2: @Composable ColumnScope.() -> Unit = {
    NoisyNetworkAlert()
  }
}
