/*
 * Draws a loading placeholder for the payment settings screen: a full-size column on the primary
 * surface color holding a fixed top app bar and two shimmering rounded blocks. The back button
 * still calls onBackPress, so the user can leave before content loads, while the bar's custom
 * content slot gets an empty lambda.
 */
package payment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.compose.component.HorizontalShimmer

@Composable
fun PaymentSettingsScreenShimmer(
  onBackPress: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Background is applied before statusBarsPadding, so the surface color also fills the area
  // behind the status bar.
  Column(
    modifier = modifier
      .background(color = AppTheme2.colors.surface.primary)
      .statusBarsPadding()
      .fillMaxSize()
  ) {
    GalrotixNewTopAppBar(
      behavior = TopAppBarBehavior.FixedCustom(
        showNavigationButton = true,
        onNavigationButtonClick = onBackPress,
        customContent = PaymentSettingsShimmerLambdas.RowLambda,
        trailingType = TopAppTrailingAction.NoTrailingAction,
      ))

    Column(
      modifier = Modifier
        .padding(16.dp)
    ) {
      // Two 76dp blocks, each followed by 24dp of space, inside 16dp of padding.
      repeat(2) {
        HorizontalShimmer(width = 480.dp, height = 76.dp, gradientWidth = 420.dp, shape = AppTheme2.shapes.round16, baseColor = AppTheme2.colors.surface.primary, highlightColor = AppTheme2.colors.surface.secondary, modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 24.dp))
      }
    }
  }
}
