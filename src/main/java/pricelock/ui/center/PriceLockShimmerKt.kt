package pricelock.ui.center

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import unnamed.Shimmer

@Composable
fun PriceLockCenterShimmer() {
    // The header card and the subscription card stack from the top, separated by a Type12 spacer.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLockHeaderCardShimmer()
        GalrotixSpacer(SpacerSize.Type12)
        SubscriptionCardShimmer()
    }
}

@Composable
fun PriceLockHeaderCardShimmer() {
    val shape = RoundedCornerShape(16.dp)
    // Padding comes before clip, so the rounded 16.dp corners apply to the inset area rather than
    // the full width. The same shape is passed to Shimmer so its corners match the clip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(shape = shape),
        contentAlignment = Alignment.TopStart,
    ) {
        Shimmer(
            width = 360.dp,
            height = 208.dp,
            modifier = Modifier.fillMaxWidth(),
            shimmerWidth = 120.dp,
            highlight = Color.White,
            backgroundColor = Color(0xFFDEDEDE),
            shape = shape,
        )
    }
}

@Composable
fun SubscriptionCardShimmer() {
    // Modifier order matters here. The horizontal padding is an outer margin, clip and background
    // share the 16.dp radius with the border, and the final padding(16.dp) insets the content
    // inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = AppTheme2.colors.border.primary,
                shape = RoundedCornerShape(16.dp),
            )
            .background(AppTheme2.colors.surface.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Shimmer(
                width = 120.dp,
                height = 24.dp,
                shimmerWidth = 60.dp,
                highlight = Color.White,
                backgroundColor = Color(0xFFDEDEDE),
                shape = RoundedCornerShape(6.dp),
            )
            // A 999.dp radius on a 32.dp-tall box gives a fully rounded pill, because
            // RoundedCornerShape scales oversized corners down to fit.
            Shimmer(
                width = 88.dp,
                height = 32.dp,
                shimmerWidth = 44.dp,
                highlight = Color.White,
                backgroundColor = Color(0xFFDEDEDE),
                shape = RoundedCornerShape(999.dp),
            )
        }
        GalrotixSpacer(SpacerSize.Type8)
        Shimmer(
            width = 200.dp,
            height = 16.dp,
            shimmerWidth = 80.dp,
            highlight = Color.White,
            backgroundColor = Color(0xFFDEDEDE),
            shape = RoundedCornerShape(4.dp),
        )
        GalrotixSpacer(SpacerSize.Type16)
        ShimmerDetailRow(labelWidth = 110.dp, valueWidth = 90.dp)
        GalrotixSpacer(SpacerSize.Type12)
        // Padding is applied before background, so this 1.dp divider is inset by padding8 on each
        // side and only the inset part is painted.
        Spacer(
            modifier = Modifier
                .padding(horizontal = AppTheme2.paddings.padding8)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppTheme2.colors.border.secondary),
        )
        GalrotixSpacer(SpacerSize.Type12)
        ShimmerDetailRow(labelWidth = 130.dp, valueWidth = 70.dp)
        GalrotixSpacer(SpacerSize.Type12)
        Spacer(
            modifier = Modifier
                .padding(horizontal = AppTheme2.paddings.padding8)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppTheme2.colors.border.secondary),
        )
        GalrotixSpacer(SpacerSize.Type12)
        ShimmerDetailRow(labelWidth = 100.dp, valueWidth = 80.dp)
        GalrotixSpacer(SpacerSize.Type12)
        // A full-width 8.dp bar closes the card.
        Shimmer(
            width = 360.dp,
            height = 8.dp,
            modifier = Modifier.fillMaxWidth(),
            shimmerWidth = 80.dp,
            highlight = Color.White,
            backgroundColor = Color(0xFFDEDEDE),
            shape = RoundedCornerShape(4.dp),
        )
    }
}

/**
 * SpaceBetween pushes the label to the start and the value to the end. Only the widths vary
 * between calls. Height (14.dp), shimmerWidth and corners stay fixed.
 */
@Composable
fun ShimmerDetailRow(
    labelWidth: Dp,
    valueWidth: Dp,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Shimmer(
            width = labelWidth,
            height = 14.dp,
            shimmerWidth = 40.dp,
            highlight = Color.White,
            backgroundColor = Color(0xFFDEDEDE),
            shape = RoundedCornerShape(4.dp),
        )
        Shimmer(
            width = valueWidth,
            height = 14.dp,
            shimmerWidth = 40.dp,
            highlight = Color.White,
            backgroundColor = Color(0xFFDEDEDE),
            shape = RoundedCornerShape(4.dp),
        )
    }
}
