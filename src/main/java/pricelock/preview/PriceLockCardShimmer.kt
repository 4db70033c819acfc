package pricelock.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import unnamed.Shimmer

/**
 * Placeholder layout: a header row of shimmer blocks, then three EditableInfoRowShimmer rows
 * separated by 1dp dividers.
 */
@Composable
fun PriceLockCardShimmer(modifier: Modifier = Modifier) {
    // The 16dp horizontal padding comes before clip and background, so it acts as an outer margin.
    // The later 4dp padding insets the inner card, and it has no bottom value, so the inner card
    // reaches the outer card's bottom edge.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(cardBackground)
                .padding(start = 4.dp, top = 4.dp, end = 4.dp)
    ) {
        // The 8dp corner radius is the outer 12dp minus the 4dp inset, which keeps the two
        // outlines concentric. Clip comes before background so the fill follows the rounded shape,
        // and the border reuses that shape.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(GalrotixTheme.colors.surface.primary)
                    .border(1.dp, cardBorder, RoundedCornerShape(8.dp))
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            // SpaceBetween puts the label stack at the start and the 76dp block at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(modifier = Modifier) {
                    Shimmer(
                        72.dp,
                        12.dp,
                        shimmerWidth = 36.dp,
                        highlight = Color.White,
                        backgroundColor = shimmerColor,
                        shape = RoundedCornerShape(4.dp)
                    )

                    HaminSpacer(SpacerSize.Type4)

                    Shimmer(
                        128.dp,
                        28.dp,
                        shimmerWidth = 64.dp,
                        highlight = Color.White,
                        backgroundColor = shimmerColor,
                        shape = RoundedCornerShape(6.dp)
                    )
                }

                Shimmer(
                    112.dp,
                    76.dp,
                    shimmerWidth = 56.dp,
                    highlight = Color.White,
                    backgroundColor = shimmerColor,
                    shape = RoundedCornerShape(8.dp)
                )
            }

            Spacer(modifier = Modifier.size(6.dp))

            EditableInfoRowShimmer()

            // Divider.
            Spacer(
                modifier =
                    Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding8)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(GalrotixTheme.colors.border.secondary)
            )

            // Dividers sit only between rows, so three rows need two. Padding comes before
            // background, so each line stops short of both edges.
            EditableInfoRowShimmer()

            // Divider.
            Spacer(
                modifier =
                    Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding8)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(GalrotixTheme.colors.border.secondary)
            )

            EditableInfoRowShimmer()
        }
    }
}

@Composable
fun EditableInfoRowShimmer() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column all the width the 20dp trailing block leaves free. The 8dp
        // end padding keeps a gap between the two.
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            Shimmer(
                56.dp,
                12.dp,
                shimmerWidth = 32.dp,
                highlight = Color.White,
                backgroundColor = shimmerColor,
                shape = RoundedCornerShape(4.dp)
            )

            HaminSpacer(SpacerSize.Type4)

            Shimmer(
                180.dp,
                16.dp,
                Modifier.fillMaxWidth(0.7f),
                60.dp,
                Color.White,
                shimmerColor,
                RoundedCornerShape(4.dp)
            )
        }

        Shimmer(
            20.dp,
            20.dp,
            shimmerWidth = 20.dp,
            highlight = Color.White,
            backgroundColor = shimmerColor,
            shape = RoundedCornerShape(4.dp)
        )
    }
}

/** Theme constants for shimmer components. */
val cardBackground = Color(0xFFFAF9F9)
val cardBorder = Color(0xFFDEDDDD)
val shimmerColor = Color(0xFFDEDEDE)
