package app.conversionoffer.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import app.conversionoffer.ConversionOfferBodyUIModel
import app.conversionoffer.ConversionOfferProposalBadgeUIModel
import app.resource.Loading
import app.resource.Resource
import app.theme2.GalrotixTheme
import app.ui.view.autoStartAnimateFloatAsState
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Composable
fun ConversionOfferProposalContent(
    onCloseClick: () -> Unit,
    data: ConversionOfferBodyUIModel,
    onProposalAccept: () -> Unit,
    conversionOfferData: Resource<String>,
    onDismissProposal: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(end = GalrotixTheme.paddings.padding16)
                .padding(vertical = GalrotixTheme.paddings.padding8),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.headline.xSmall
        )

        data.proposalBadge?.let {
            ProposalBadge(it)
        }
    }

    WaiteAndShareBenefits(data, Modifier.padding(horizontal = GalrotixTheme.paddings.padding16))

    val loadingProgress = proposalButtonProgress(
        proposalStartedAt = data.proposalStartedAt,
        reviewingTime = data.reviewingTime
    )
    val animatedProgress = autoStartAnimateFloatAsState(
        from = loadingProgress.currentProgress,
        to = loadingProgress.targetProgress,
        animationSpec = tween(loadingProgress.duration, easing = LinearEasing)
    )

    // Dismiss once the countdown has practically run out.
    LaunchedEffect(animatedProgress.value < 0.006f) {
        // The effect reruns only when the threshold check flips. A start value that is already at or
        // below the threshold dismisses straight away.
        if (animatedProgress.value < 0.006f)
            onDismissProposal()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is built inside the Row so that weight is available. The fill is redrawn each frame
        // from animatedProgress.
        val modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(GalrotixTheme.shapes.pill)
            .drawBehind {
                drawRect(Color.White, Offset.Zero)
                drawRect(Color.Gray, Offset.Zero)
                // A width from zero or negative progress is skipped, so only a positive share of
                // the button is filled.
                if (animatedProgress.value > 0f) {
                    drawRoundRect(
                        Color.Black,
                        Offset.Zero,
                        size = Size(size.width * animatedProgress.value, size.height)
                    )
                }
            }
        ProgressiveButton(
            ButtonType.Primary,
            buttonContent = Pill.PillData(data.buttonText),
            modifier = modifier,
            onClick = { onProposalAccept() },
            state = if (conversionOfferData is Loading) ButtonState.Loading else ButtonState.Enabled
        )
        Spacer(modifier = Modifier.width(12.dp))
        FloatingActionButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape),
            backgroundColor = GalrotixTheme.colors.surface.tertiary,
            elevation = FloatingActionButtonDefaults.elevation(0.dp),
            content = {
                CloseIcon(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(GalrotixTheme.colors.surface.quaternary)
                        .padding(4.dp)
                )
            },
        )
    }
}

@Composable
fun proposalButtonProgress(
    proposalStartedAt: Long,
    reviewingTime: Long,
): LongLoadingProgress {
    // Keyed on both inputs, so a recomposition does not restart the countdown from a fresh clock
    // reading.
    val (currentProgress, duration) = remember(proposalStartedAt, reviewingTime) {
        val currentTimeEpoch = TimeEpoch.now().value
        // Progress runs from 1 down to 0 as time passes. For example, a proposal started 30000 ago
        // with a reviewingTime of 60000 gives 1 - 0.5 = 0.5. A start in the future clamps the
        // elapsed share to 0, so progress never exceeds 1. Once the review time is over, the value
        // goes negative.
        val currentProgress =
            1 - ((currentTimeEpoch - proposalStartedAt) / reviewingTime.toFloat()).coerceAtLeast(0f)
        // This is the time left in the same unit as the timestamps, floored at 0. In the example
        // above it is 30000, so the linear tween reaches 0 when the review time ends.
        currentProgress to (proposalStartedAt + reviewingTime - currentTimeEpoch).coerceAtLeast(0).toInt()
    }
    return LongLoadingProgress(
        currentProgress = currentProgress,
        targetProgress = 0f,
        duration = duration,
    )
}

@Composable
fun ProposalBadge(badge: ConversionOfferProposalBadgeUIModel, modifier: Modifier = Modifier) {
    // A badge colour string that toColorInt cannot parse throws. runCatching turns that into null,
    // so the theme colour is used instead.
    val densityBackgroundColor =
        badge.backgroundColor?.let { runCatching { Color(it.toColorInt()) }.getOrNull() }
    val backgroundColor = densityBackgroundColor ?: GalrotixTheme.colors.surface.positiveLight
    Box(
        modifier = modifier
            .sizeIn(minWidth = 32.dp, minHeight = 20.dp, maxHeight = 20.dp)
            .clip(GalrotixTheme.shapes.pill)
            .background(backgroundColor)
            .padding(horizontal = GalrotixTheme.paddings.padding6),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = badge.text,
            color = GalrotixTheme.colors.content.positive,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.label.xxSmall
        )
    }
}
