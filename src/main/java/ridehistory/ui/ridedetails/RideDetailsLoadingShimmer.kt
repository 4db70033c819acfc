/*
 * Draws a placeholder skeleton of the ride details screen with Shimmer blocks while the real
 * content is not shown. RideDetailsLoadingShimmer stacks five private section composables in one
 * full-width Column, so their call order is the on-screen order from top to bottom. Each section
 * builds rows of fixed-size Shimmer blocks, using theme paddings and shapes, and dividers or a
 * spacer separate the sections. Nothing here holds state or takes input, so the output is the same
 * on every recomposition. The route section needs the ColumnScope receiver so it can center its
 * text block.
 */
package ridehistory.ui.ridedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme as AppTheme2

import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerType

import unnamed.Shimmer

@Composable
internal fun RideDetailsLoadingShimmer() = Column(modifier = Modifier.fillMaxWidth()) {
    // Reordering these calls reorders the skeleton, so keep it matching the order of the loaded
    // screen.
    ToolbarShimmer()
    RouteDetailsShimmer()
    PaymentInfoShimmer()
    DriverInfoShimmer()
    RideOptionsShimmer()
}

@Composable
private fun DriverInfoShimmer() {
    // This Medium divider gets two boolean flags. The later sections use a Bold divider with one
    // flag.
    GalrotixDivider(type = DividerType.Medium(true, true))
    // The fixed 78dp height, with vertical centering, places the 32dp circle and the text column
    // in the middle of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme2.paddings.padding16
            )
            .height(78.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shimmer(
            height = 32.dp,
            width = 32.dp,
            modifier = Modifier,
            shape = AppTheme2.shapes.pill
        )
        // The start padding of padding32 sets the gap after the circle. With padding8 above and
        // below each bar, this column is 20dp of bars plus four times padding8 tall.
        Column(
            modifier = Modifier
                .padding(start = AppTheme2.paddings.padding32)
        ) {
            Shimmer(
                height = 12.dp,
                width = 80.dp,
                modifier = Modifier
                    .padding(vertical = AppTheme2.paddings.padding8),
                shape = AppTheme2.shapes.round4
            )
            Shimmer(
                height = 8.dp,
                width = 112.dp,
                modifier = Modifier
                    .padding(vertical = AppTheme2.paddings.padding8),
                shape = AppTheme2.shapes.round2
            )
        }
    }
    // The driver section ends with a single-title row below its two-line row.
    RowWithSingleTitleShimmer()
}

@Composable
private fun PaymentInfoShimmer() {
    // The spacer comes before the divider, so the gap falls between the route block and the
    // payment section.
    HaminSpacer(type = SpacerType.Type8)
    GalrotixDivider(type = DividerType.Bold(true))
    // This row repeats the driver row's sizes and paddings exactly, so a change in one should be
    // copied to the other to keep them aligned.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme2.paddings.padding16
            )
            .height(78.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shimmer(
            height = 32.dp,
            width = 32.dp,
            modifier = Modifier,
            shape = AppTheme2.shapes.pill
        )
        Column(
            modifier = Modifier
                .padding(start = AppTheme2.paddings.padding32)
        ) {
            Shimmer(
                height = 12.dp,
                width = 80.dp,
                modifier = Modifier
                    .padding(vertical = AppTheme2.paddings.padding8),
                shape = AppTheme2.shapes.round4
            )
            Shimmer(
                height = 8.dp,
                width = 112.dp,
                modifier = Modifier
                    .padding(
                        vertical = AppTheme2.paddings.padding8
                    ),
                shape = AppTheme2.shapes.round2
            )
        }
    }
}

@Composable
private fun RideOptionsShimmer() {
    // This divider opens the section, followed by three identical 56dp single-title rows.
    GalrotixDivider(type = DividerType.Bold(true))
    RowWithSingleTitleShimmer()
    RowWithSingleTitleShimmer()
    RowWithSingleTitleShimmer()
}

@Composable
private fun ColumnScope.RouteDetailsShimmer() {
    // This is a 160dp-tall block with padding8 above and below. Its 1000dp width is passed
    // straight to Shimmer.
    Shimmer(
        height = 160.dp,
        width = 1000.dp,
        modifier = Modifier
            .padding(
                vertical = AppTheme2.paddings.padding8
            )
    )
    // Here align(CenterHorizontally) comes from the ColumnScope receiver, which centers this text
    // block inside the outer full-width Column.
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme2.paddings.padding32
            )
            .align(Alignment.CenterHorizontally)
    ) {
        // The bars alternate 296dp and 112dp wide, giving two long-over-short pairs.
        Shimmer(
            height = 12.dp,
            width = 296.dp,
            modifier = Modifier
                .padding(vertical = AppTheme2.paddings.padding8),
            shape = AppTheme2.shapes.round4
        )
        Shimmer(
            height = 12.dp,
            width = 112.dp,
            modifier = Modifier
                .padding(vertical = AppTheme2.paddings.padding8),
            shape = AppTheme2.shapes.round4
        )
        Shimmer(
            height = 12.dp,
            width = 296.dp,
            modifier = Modifier
                .padding(vertical = AppTheme2.paddings.padding8),
            shape = AppTheme2.shapes.round4
        )
        Shimmer(
            height = 12.dp,
            width = 112.dp,
            modifier = Modifier
                .padding(vertical = AppTheme2.paddings.padding8),
            shape = AppTheme2.shapes.round4
        )
    }
}

@Composable
private fun RowWithSingleTitleShimmer() {
    // This row is shared by the driver and options sections. It is a 56dp row with a 32dp circle
    // and one 8dp bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme2.paddings.padding16
            )
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shimmer(
            height = 32.dp,
            width = 32.dp,
            modifier = Modifier,
            shape = AppTheme2.shapes.pill
        )
        // Horizontal padding32 puts a padding32 gap between the circle and the bar, and the same
        // space after the bar.
        Shimmer(
            height = 8.dp,
            width = 112.dp,
            modifier = Modifier
                .padding(
                    horizontal = AppTheme2.paddings.padding32,
                    vertical = AppTheme2.paddings.padding8
                ),
            shape = AppTheme2.shapes.round2
        )
    }
}

@Composable
private fun ColumnScope.ToolbarShimmer() {
    // Height is set before padding, so the horizontal padding16 falls inside the 56dp row and does
    // not add to its height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(
                horizontal = AppTheme2.paddings.padding16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shimmer(
            height = 32.dp,
            width = 32.dp,
            modifier = Modifier,
            shape = AppTheme2.shapes.pill
        )
        Shimmer(
            height = 12.dp,
            width = 112.dp,
            modifier = Modifier
                .padding(
                    start = AppTheme2.paddings.padding32
                ),
            shape = AppTheme2.shapes.round4
        )
    }
}
