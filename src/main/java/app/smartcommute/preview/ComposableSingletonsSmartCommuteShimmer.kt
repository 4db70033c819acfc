package app.smartcommute.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * Same layout as the SmartCommute sample, but renders only SmartCommuteShimmer, which takes no
 * data, over the theme surface background.
 */
object ComposableSingletonsSmartCommuteShimmer {
  @JvmField
  val lambda1: @Composable() (ColumnScope.() -> Unit) =
      @Composable {
        Column(
            modifier =
                Modifier.fillMaxSize().background(color = GalrotixTheme.colors.surface.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              SmartCommuteShimmer()
            }
      }
}
