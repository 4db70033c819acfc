/*
 * Draws a fixed loading placeholder for a ride list from Shimmer blocks: a card-like group, then a
 * heading block and three identical rows. RideListLoadingShimmer sets full width and horizontal
 * padding16, then calls CardShimmer and ListItemsShimmer in that order inside one Column. Both are
 * ColumnScope extensions, so they can only run inside a Column. It holds no state, and its layout
 * comes only from hard-coded dp sizes and theme paddings and shapes.
 */
package ridehistory.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import unnamed.Shimmer
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

@Composable
internal fun RideListLoadingShimmer() {
  Column(
    modifier =
      Modifier.fillMaxWidth().padding(horizontal = AppTheme2.paddings.padding16),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CardShimmer()
    ListItemsShimmer()
  }
}

@Composable
private fun ColumnScope.CardShimmer() {
  // This block sits outside the inner Column, so it follows the outer Column's Start alignment
  // rather than being centered.
  Shimmer(112.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding18), shape = AppTheme2.shapes.round4)
  // Calling align here needs ColumnScope, which is why CardShimmer is declared as an extension.
  Column(
    modifier =
      Modifier.padding(vertical = AppTheme2.paddings.padding8)
        .align(Alignment.CenterHorizontally),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Shimmer(
      296.dp,
      120.dp,
      Modifier.padding(vertical = AppTheme2.paddings.padding8),
      shape = AppTheme2.shapes.round8,
    )
    // Each Spacer adds to the blocks' own vertical padding, so the gap between two blocks is three
    // padding8 steps: bottom padding, Spacer, then top padding.
    Spacer(Modifier.height(AppTheme2.paddings.padding8))
    Shimmer(296.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.round4)
    Spacer(Modifier.height(AppTheme2.paddings.padding8))
    // Calling align(Start) overrides the column's CenterHorizontally, so the 112dp blocks line up
    // on the left while the 296dp blocks stay centered.
    Shimmer(112.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8).align(Alignment.Start), shape = AppTheme2.shapes.round4)
    Spacer(Modifier.height(AppTheme2.paddings.padding8))
    Shimmer(296.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.round4)
    Spacer(Modifier.height(AppTheme2.paddings.padding8))
    Shimmer(112.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8).align(Alignment.Start), shape = AppTheme2.shapes.round4)
    Spacer(Modifier.height(AppTheme2.paddings.padding8))
    Shimmer(296.dp, 40.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.pill)
  }
}

@Composable
private fun ListItemShimmer() {
  Row(
    modifier =
      Modifier.fillMaxWidth().height(104.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A bare Modifier keeps the 32dp pill flush at the row's start, and the text column's
    // padding32 supplies the gap.
    Shimmer(32.dp, 32.dp, Modifier, shape = AppTheme2.shapes.pill)
    Column(
      modifier = Modifier.padding(start = AppTheme2.paddings.padding32),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Shimmer(80.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.round4)
      Shimmer(112.dp, 8.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.round2)
      Shimmer(80.dp, 8.dp, Modifier.padding(vertical = AppTheme2.paddings.padding8), shape = AppTheme2.shapes.round2)
    }
  }
}

@Composable
private fun ColumnScope.ListItemsShimmer() {
  // This spacer separates the card group from the list heading.
  HaminSpacer(SpacerSize.Type8)
  Shimmer(112.dp, 12.dp, Modifier.padding(vertical = AppTheme2.paddings.padding18), shape = AppTheme2.shapes.round4)
  // The three rows are fixed, so the placeholder never reflects how many rides will load.
  ListItemShimmer()
  ListItemShimmer()
  ListItemShimmer()
}
