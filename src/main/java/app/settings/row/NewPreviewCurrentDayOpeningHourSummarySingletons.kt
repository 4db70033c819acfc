/*
 * Holds two composable lambdas for the current-day opening-hour summary. One maps each Loadable
 * state to what gets drawn, and the other stacks sample calls as a preview. Loaded data goes to
 * NewPreviewCurrentDayOpeningHourSummaryContent and Loading shows a shimmer bar. Failed, NotLoaded
 * and a Loaded state with null data all draw nothing.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel
import app.shapes.CalbevanTheme as AppTheme
import app.shimmer.CalbevanShimmerAnimation
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

internal object NewPreviewCurrentDayOpeningHourSummarySingletons {
  /**
   * Takes the target state as the content of an AnimatedContentScope and picks what to draw by
   * matching the Loadable case.
   */
  val loadableLambda: @Composable (AnimatedContentScope.(targetState: Loadable<CurrentDayOpeningHourSummaryUiModel?>) -> Unit) = { loadable ->
    when (loadable) {
      is Loaded -> {
        val uiState = loadable.data
        // A Loaded state whose data is null leaves the slot empty instead of showing the
        // placeholder.
        if (uiState != null) {
          NewPreviewCurrentDayOpeningHourSummaryContent(uiState)
        }
      }
      Loading -> {
        // heightIn gives the placeholder row a minimum height of 24dp, and the 12dp bar is centred
        // vertically within it.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(24.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The bar is 170dp by 12dp and is clipped to the r8 shape after sizing, so its rounded
          // corners match those bounds.
          CalbevanShimmerAnimation(
            modifier = Modifier.width(170.dp).height(12.dp)
              .clip(AppTheme.shapes.r8)
          )
          // The weighted spacer takes up the remaining width, which keeps the shimmer bar at the
          // start of the row.
          Spacer(modifier = Modifier.weight(1f))
        }
      }
      is Failed, NotLoaded -> Unit
    }
  }

  /**
   * Stacks six states spaced by p8: fully open, closed without and with an opening value, partly
   * open with the close-soon flag off and then on, and loading. Each state is passed straight in
   * as uiStateFlow.
   */
  val previewLambda: @Composable (() -> Unit) = {
    Column(
      verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.p8),
      horizontalAlignment = Alignment.Start,
    ) {
      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loaded(CurrentDayOpeningHourSummaryUiModel.OpenDaySummary.CompletelyOpenSummary),
      )

      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loaded(CurrentDayOpeningHourSummaryUiModel.CloseSummary(nameOfOpeningDay = null)),
      )

      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loaded(CurrentDayOpeningHourSummaryUiModel.CloseSummary(nameOfOpeningDay = "08:00")),
      )

      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loaded(
          CurrentDayOpeningHourSummaryUiModel.OpenDaySummary.PartOfDayClosingSummary(
            nameOfClosingHour = "20:00",
            isTimeAfterClosingCloseToNextClosingTime = false,
          )
        ),
      )

      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loaded(
          CurrentDayOpeningHourSummaryUiModel.OpenDaySummary.PartOfDayClosingSummary(
            nameOfClosingHour = "20:00",
            isTimeAfterClosingCloseToNextClosingTime = true,
          )
        ),
      )

      NewPreviewCurrentDayOpeningHourSummary(
        uiStateFlow = Loading,
      )
    }
  }
}
