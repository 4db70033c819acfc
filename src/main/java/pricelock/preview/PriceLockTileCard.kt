package pricelock.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

private val gradientStartColor = Color(0xFFFFCFCF)
private val gradientEndColor = Color(0xFFFFECDA)
private val whiteColor = Color(0xFFFFFFFF)
private val transparentWhiteColor = Color(0x00FFFFFF)

@Composable
internal fun PriceLockTileCard(
    modifier: Modifier = Modifier,
    bottomText: String,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Infinite offsets resolve to the drawn size, so the gradient runs from the top-right corner
    // to the bottom-left. Outside the 0.034 and 0.661 stops, the end colours hold.
    val gradientBrush = Brush.linearGradient(
        0.034f to gradientStartColor,
        0.661f to gradientEndColor,
        start = Offset(Float.POSITIVE_INFINITY, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )

    // Starts fully transparent at the top and reaches solid white at 31.7% of the height.
    val whiteGradientBrush = Brush.verticalGradient(
        0.0f to transparentWhiteColor,
        0.317f to whiteColor,
    )

    // The 4dp inset has no bottom, so the text's own 12dp padding sets the bottom gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = 0.dp,
                shape = RoundedCornerShape(12.dp),
                clip = false
            )
            .clip(RoundedCornerShape(12.dp))
            .background(gradientBrush)
            .padding(start = 4.dp, end = 4.dp, top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 8dp corners nest inside the outer 12dp ones: 12 minus the 4dp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(whiteGradientBrush)
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            text = bottomText,
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.label.medium,
        )
    }
}
