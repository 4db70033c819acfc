/*
 * Draws a ride-preview reward strip: a row with a rounded top and a gradient background chosen by
 * ride variant, a localized description, an optional price-lock shield or info icon, and an
 * optional button that reports the reward id. A progress value fades in the whole strip through an
 * offscreen layer. A shimmer sits over the top of the row and is drawn through a second, dimmed
 * layer. Both fades use the same save-layer, draw, restore sequence on the native canvas.
 */
package ridepreview.incentive

import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.incentive.model.RideVariant
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import ridepreview.incentive2.IncentiveStripRewardUIModel
import taxi.tap30.passenger.compose.designsystem.R

@Composable
public fun IncentiveStripReward(
  data: IncentiveStripRewardUIModel,
  onButtonClick: (rewardId: String) -> Unit,
  modifier: Modifier = Modifier,
  progress: Float = 1f,
  onInfoClick: (() -> Unit)? = null,
) {
  // drawProgressContent wraps all of the Box's children, so the row and the shimmer share the
  // progress alpha.
  Box(modifier = modifier.drawWithContent({ this.drawProgressContent(progress) }),
      contentAlignment = Alignment.TopStart) {
    // Clip comes before background so the gradient takes the rounded-top shape; the second padding
    // adds to the first, giving padding4 above and padding4 plus padding8 below.
    Row(modifier = Modifier.fillMaxWidth().clip(GalrotixTheme.shapes.topRound20).background(getBackgroundColor(data.incentiveType)).padding(horizontal = GalrotixTheme.paddings.padding12,
        vertical = GalrotixTheme.paddings.padding4).padding(bottom = GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
      val textColor = GalrotixTheme.colors.content.primary
      val buttonColor = GalrotixTheme.colors.content.primary
      // The shield shows only for a price lock that also has a button, and its click handler does
      // nothing.
      if (data.isPriceLock && data.buttonText != null) {
        Image(painter = painterResource(R.drawable.ic_price_lock_shield), contentDescription = null,
            modifier = Modifier.size(32.dp)
            .clickable { noOp() })
        Spacer(modifier = Modifier.size(2.dp))
      }
      Text(text = data.description.value.localized(), modifier =
          Modifier.padding(horizontal = GalrotixTheme.paddings.padding6,
          vertical = GalrotixTheme.paddings.padding8), color = textColor, style =
          GalrotixTheme.typography.label.small)
      // The info icon is the alternative for a price lock without a button, and it is left out
      // when no onInfoClick is given.
      if (data.isPriceLock && data.buttonText == null && onInfoClick != null) {
        Icon(painter = painterResource(R.drawable.ic_info_circle_new), contentDescription = null,
            modifier = Modifier.size(20.dp)
            .clickable(onClick = onInfoClick), tint = textColor)
      }
      val buttonText = data.buttonText
      if (buttonText != null) {
        // The weighted spacer takes the remaining width, which pushes the button to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        GalrotixButton(type = ButtonType.Elevated, size = ImageSize.Small, content =
            ButtonContent.Pill(title = buttonText.value.localized()), contentColor = buttonColor,
            onClick = { onRewardClick(onButtonClick,
            data) }, state = if (data.isLoading) ButtonState.Loading else ButtonState.Enabled)
      }
    }
    // A return ride takes precedence over a price lock, so a price-locked return ride shimmers
    // white.
    val color =
        if (data.isReturnRide) Color.White else if (data.isPriceLock) Color.Red else Color.Green
    // The shimmer is drawn after the row, so it lies on top of it; at 55dp high it covers the top
    // of the strip and is drawn at alpha 25 of 255.
    HorizontalShimmer(width = 420.dp, height = 55.dp, gradientWidth = 420.dp, shape =
        GalrotixTheme.shapes.round12, highlightColor = color, baseColor = Color.Transparent, delayMillis =
        1000, modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).height(55.dp).drawWithContent({ this.drawDimmedContent() }))
  }
}

@Preview(locale = "fa")
@Composable
public fun PreviewIncentiveStripReward() {
  PassengerPreviewTheme {
  }
}

/**
 * saveLayer composites everything drawn before restore using the paint's alpha, so overlapping
 * parts fade as one image.
 */
private fun ContentDrawScope.drawDimmedContent() {
  val dimAlpha = 25
  drawIntoCanvas { canvas ->
    val paint = Paint().apply { alpha = dimAlpha.coerceIn(0, 255) }
    canvas.nativeCanvas.saveLayer(null, paint)
    drawContent()
    canvas.nativeCanvas.restore()
  }
}

private fun noOp() {
}

/**
 * Only the reward id reaches the caller; the other fields of data are not passed on.
 */
private fun onRewardClick(onButtonClick: (rewardId: String) -> Unit,
    data: IncentiveStripRewardUIModel) {
  onButtonClick(data.rewardId)
}

private fun ContentDrawScope.drawProgressContent(progress: Float) {
  // Transparent at progress 0, fully opaque from progress 0.5 on.
  val alpha = (((progress + 0.5f).coerceAtMost(1f) - 0.5f) * 255 * 2).toInt()
  drawIntoCanvas { canvas ->
    val paint = Paint().apply { this.alpha = alpha }
    canvas.nativeCanvas.saveLayer(null, paint)
    drawContent()
    canvas.nativeCanvas.restore()
  }
}

@Composable
public fun getBackgroundColor(incentiveType: RideVariant): Brush = when (incentiveType) {
  RideVariant.EvraLio -> GalrotixTheme.colors.surfaceGradient.gold
  RideVariant.EvvoDex -> Brush.linearGradient(listOf(Color(0xFFFFF1E5), Color(0xFFFFDCDC)))
  else -> Brush.horizontalGradient(listOf(Color(0xFFF5F7F7), Color(0xFFE6F2ED)),
      Float.POSITIVE_INFINITY, 0.0f)
}
