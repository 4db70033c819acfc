/*
 * Holds one reusable composable lambda with a ColumnScope receiver that shows
 * IncentiveReturnRideDialog with a click handler that does nothing.
 */
package app.discount.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object IncentiveReturnRideDialogSingletons {
  val lambda1: @Composable ColumnScope.() -> Unit = @Composable {
    IncentiveReturnRideDialog(
      onClick = {}
    )
  }
}
