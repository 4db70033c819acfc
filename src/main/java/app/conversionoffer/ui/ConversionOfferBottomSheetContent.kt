package app.conversionoffer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.advancedShadow
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.theme2.GalrotixTheme as AppTheme2

/**
 * Top gradient colour when the model gives no background colour, or one that parseColor rejects.
 */
internal val fallbackColor = Color(0xFFD0ECE0)

@Composable
internal fun ConversionOfferBottomSheetContent(
    bottomSheetViewModelState: FindingDriverRedesignBottomSheetViewModel.State,
    conversionOfferState: ContentState,
    onCancelClick: () -> Unit,
    onDismissProposal: () -> Unit,
    onProposalAccept: (proposalId: String, token: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val conversionOfferUIModel =
        bottomSheetViewModelState.garmeLia.data
    // This value is parsed inside runCatching below, because parseColor throws on strings it does
    // not recognise.
    val backgroundColorHex =
        conversionOfferUIModel?.body?.backgroundColor
    // Padding comes first, so the shadow, clip and gradient cover only the inset card. Clipping
    // before the background keeps the gradient inside the round24 corners.
    Column(
        modifier =
            modifier
                .widthIn(max = 480.dp)
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    start = AppTheme2.paddings.padding16,
                    top = 52.dp,
                    end = AppTheme2.paddings.padding16,
                    bottom = AppTheme2.paddings.padding6,
                )
                .advancedShadow(
                    alpha = 0.1f,
                    blurRadius = 24.dp,
                    offsetX = 16.dp,
                    offsetY = 4.dp,
                )
                .clip(AppTheme2.shapes.round24)
                .background(
                    Brush.verticalGradient(
                        colors =
                            listOf(
                                backgroundColorHex
                                    ?.runCatching { Color(android.graphics.Color.parseColor(this)) }
                                    ?.getOrNull()
                                    ?: fallbackColor,
                                AppTheme2.colors.surface.primary,
                            ),
                    ),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no data, or a state that is not Active, the column stays empty but the card
        // background still draws.
        bottomSheetViewModelState.garmeLia.data?.let { uiModel ->
            if (conversionOfferState is ContentState.Active) {
                // Accept passes id and token from the same uiModel.
                ConversionOfferProposalContent(
                    onCloseClick = onCancelClick,
                    data = uiModel.body,
                    onProposalAccept = {
                        onProposalAccept(
                            uiModel.id,
                            uiModel.token,
                        )
                    },
                    conversionOfferData = bottomSheetViewModelState.makerProposalStatus,
                    onDismissProposal = onDismissProposal,
                )
            }
        }
    }
}
