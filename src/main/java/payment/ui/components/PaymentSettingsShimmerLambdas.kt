/*
 * Holds reusable composable lambdas: an empty row slot for the shimmer's top bar, and a column
 * lambda rendering the shimmer with a no-op back action.
 */
package payment.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object PaymentSettingsShimmerLambdas {
  val RowLambda: @Composable() RowScope.() -> Unit = {}
  val ColumnLambda: @Composable() ColumnScope.() -> Unit = {
    PaymentSettingsScreenShimmer(
      onBackPress = {},
    )
  }
}
