package app.discount.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds a preview lambda with a no-op dismiss.
 */
internal object IncentiveEvraLioDialogSingletons {
  val lambda1: @Composable ColumnScope.() -> Unit = @Composable {
    IncentiveEvraLioDialog(
      onClick = {}
    )
  }
}
