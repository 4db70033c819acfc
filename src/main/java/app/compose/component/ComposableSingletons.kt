/*
 * Holds one shared composable lambda, run in a ColumnScope, that draws an ArrowContainer in the
 * theme's disabled gray with alphas 0.4, 0.6 and 1.
 */
package app.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.disableGray
import designsystem.tools.stable

internal object ComposableSingletons {
  /**
   * The count of 3 matches the three entries in alphaArrays.
   */
  val lambda1: @Composable ColumnScope.() -> Unit = {
        ArrowContainer(
            color = MaterialTheme.colors.disableGray,
            alphaArrays = stable(
                floatArrayOf(
                    0.4f,
                    0.6f,
                    1f
                )
            ),
            count = 3
        )
    }
}
