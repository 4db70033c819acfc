/*
 * Holds composable lambdas for the loading screen. One draws a remote icon as a circular image,
 * and the other previews FindingLoading for each RideOfferMode.
 */
package multiflex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.testTag
import app.incentive.model.RideOfferMode
import app.theme2.GalrotixTheme
import findingdriver.ui.model.IncentiveState

internal object FindingLoadingComposables {
  /**
   * The String argument is the icon URL, passed lazily through imageModel. Padding comes after
   * clip and background, so the image sits inset inside the 84 dp tinted circle.
   */
  val rideMatchingIconComposableLambda: @Composable AnimatedContentScope.(String) -> Unit = { iconUrl ->
    RemoteImage(
      imageModel = { iconUrl },
      modifier = Modifier
        .size(84.dp)
        .clip(GalrotixTheme.shapes.circle)
        .background(GalrotixTheme.colors.surface.secondary)
        .padding(GalrotixTheme.paddings.padding6)
        .testTag("IncentiveFindingImage")
    )
  }

  val previewComposableLambda: @Composable ColumnScope.() -> Unit = {
    RideOfferMode.entries.forEach {
      FindingLoading(
        incentiveState = IncentiveState.NormalIncentive(listOf(""))
      )

      FindingLoading(
        incentiveState = IncentiveState.Incentive(
          incentiveMessage = "تا ساعت ۱۲ امشب، با برگشت به همین مبدا ۳۰\u200c٪ تخفیف برگشت بگیر.",
          rideOfferModel = it
        )
      )
    }
  }
}
