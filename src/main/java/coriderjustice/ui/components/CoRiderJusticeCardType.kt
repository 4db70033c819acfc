package coriderjustice.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.architecture.StringResource
import app.ui.GalrotixChip
import app.ui.StabilityMarker
import corider.rating.ui.CoRiderRatingQuestionUiModel
import corider.rating.ui.CoRiderRatingReasonUiModel
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import passenger.feature.ride.coriderjustice.R

@Immutable
sealed class CoRiderJusticeCardType {
  data object Collapsed : CoRiderJusticeCardType()

  data class Expanded(val followUpPrompt: String) : CoRiderJusticeCardType() {
    @Composable
    override fun AdditionalContent(
      modifier: Modifier,
      uiModel: CoRiderRatingQuestionUiModel,
      selectedRateKey: Int?,
      selectedReasonKeys: Set<String>,
      onReasonClicked: (reasonKey: String) -> Unit,
      onSubmit: () -> Unit
    ) {
      // This takes the first option matching the rate. A null rate key or no matching option gives
      // an empty list.
      val selectedReasons = uiModel.options
        .firstOrNull { it.rateKey == selectedRateKey }
        ?.reasons
        .orEmpty()

      Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // With no reasons, the divider, title and grid are all skipped, but the submit button
        // below is still drawn.
        if (selectedReasons.isNotEmpty()) {
          GalrotixDivider(
            type = DividerType.Medium(
              verticalPadding = true,
              horizontalPadding = true
            ),
            modifier = Modifier.fillMaxWidth()
          )
          Spacer(modifier = Modifier.height(8.dp))
          // This uses the same lookup as selectedReasons, so inside this branch the option exists
          // and the title comes from it.
          Text(
            text = selectedRateKey.let { rateKey ->
              uiModel.options.find { it.rateKey == rateKey }
            }?.title.orEmpty(),
            modifier = Modifier
              .fillMaxWidth()
              .padding(
                start = AppTheme2.paddings.padding16,
                top = AppTheme2.paddings.padding4,
                end = AppTheme2.paddings.padding16,
                bottom = AppTheme2.paddings.padding12,
              ),
            color = AppTheme2.colors.content.tertiary,
            textAlign = TextAlign.Center,
            style = AppTheme2.typography.body.small,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )

          LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(bottom = AppTheme2.paddings.padding16),
            modifier = Modifier
              .fillMaxWidth()
              .weight(1f)
              .padding(horizontal = AppTheme2.paddings.padding16),
            verticalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding16),
            horizontalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding8),
            state = rememberLazyGridState(),
            content = {
              buildReasonGrid(
                reasons = selectedReasons,
                selectedReasonKeys = selectedReasonKeys,
                onReasonClicked = onReasonClicked,
              )
            }
          )
        }
        // This button is enabled regardless of whether a rate or any reason is selected.
        GalrotixButton(
          type = ButtonType.Ghost,
          size = ImageSize.Large,
          content = ButtonContent.Pill(
            title = stringResource(id = R.string.submit_rate)
          ),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme2.paddings.padding16)
            .padding(bottom = AppTheme2.paddings.padding16),
          onClick = onSubmit,
          state = ButtonState.Enabled
        )
      }
    }

    private fun LazyGridScope.buildReasonGrid(
      reasons: List<CoRiderRatingReasonUiModel>,
      selectedReasonKeys: Set<String>,
      onReasonClicked: (reasonKey: String) -> Unit
    ) =
      items(
        count = reasons.size,
        key = { index -> reasonKey(reasons, index) },
        span = { index -> reasonSpan(reasons, this, index) }
      ) { index ->
        val reason = reasons[index]
        // The chip only reports the clicked key. It stays unchanged until the caller passes a new
        // selectedReasonKeys set.
        val isSelected = selectedReasonKeys.contains(reason.key)
        GalrotixChip(
          text = StringResource.PlainStringResource(reason.text),
          state = StabilityMarker.Alternate,
          selected = isSelected,
          onClick = { onReasonClicked(reason.key) },
          modifier = Modifier.fillMaxWidth()
        )
      }

    /**
     * Keys must be unique within the list, because a lazy grid rejects duplicate keys. Keying by
     * reason key rather than index keeps each chip's state attached to its reason when the list
     * changes.
     */
    private fun reasonKey(
      reasons: List<CoRiderRatingReasonUiModel>,
      index: Int
    ): Any = reasons[index].key

    // A last reason left alone in its row takes the whole row.
    private fun reasonSpan(
      reasons: List<CoRiderRatingReasonUiModel>,
      span: LazyGridItemSpanScope,
      index: Int
    ): GridItemSpan {
      // With two fixed columns, five reasons put index 4 alone on the third row, spanning 2 cells,
      // while four reasons all span 1. An even count never widens an item.
      val isLastOdd = reasons.size % 2 == 1 && index == reasons.lastIndex
      return GridItemSpan(if (isLastOdd) span.maxLineSpan else 1)
    }
  }

  /**
   * The default draws nothing, and Collapsed keeps it.
   */
  @Composable
  open fun AdditionalContent(
    modifier: Modifier,
    uiModel: CoRiderRatingQuestionUiModel,
    selectedRateKey: Int?,
    selectedReasonKeys: Set<String>,
    onReasonClicked: (reasonKey: String) -> Unit,
    onSubmit: () -> Unit
  ) = Unit
}
