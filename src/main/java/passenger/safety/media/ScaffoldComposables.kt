/*
 * Defines fixed composable content: the safety onboarding details scaffold shown in its Loading
 * state, and a medium divider for an animated-visibility scope.
 */
package passenger.safety.media

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.resource.Loading

private object ScaffoldComposables {
  val scaffoldArgument: @Composable ColumnScope.() -> Unit = @Composable {
    // The four empty lambdas make every callback the scaffold invokes a no-op.
    SafetyOnboardingDetailsScaffold(
      Loading,
      {},
      {},
      {},
      {},
    )
  }

  private val dividerArgument: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    GalrotixDivider(
      DividerType.Medium(false, false),
    )
  }
}
