package coriderjustice.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.corider.rating2.CoRiderRatingQuestion
import app.corider.rating2.CoRiderRatingQuestionOption
import app.corider.rating2.CoRiderRatingQuestionOptionReason
import app.theme2.GalrotixTheme
import corider.rating.ui.CoRiderRatingQuestionUiModel
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.textframe.TextFrame
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import kotlinx.coroutines.delay

/**
 * Brush.linearGradient with default bounds runs from top-left to bottom-right of the drawn area.
 */
private val backgroundBrush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFF0F5F4),
        Color(0xFFE3F5E2)
    )
)

/**
 * Stateless: the caller holds the chosen rating (null means none) and the selected options, and
 * gets every change through the callbacks.
 */
@Composable
fun CoRiderJusticeCard(
    question: CoRiderRatingQuestionUiModel,
    display: CoRiderJusticeCardType,
    modifier: Modifier = Modifier,
    selectedRating: Int? = null,
    selectedOptions: Set<String> = emptySet(),
    onDismiss: () -> Unit = {},
    onRatingSelected: (Int) -> Unit = {},
    onOptionSelected: (String) -> Unit = {},
    onAction: () -> Unit = {}
) {
    // Only the delayed header depends on this flag. Everything else that differs between card
    // types comes from display itself.
    val collapsed = display is CoRiderJusticeCardType.Collapsed
    // The 4 dp padding lets the gradient show as a thin frame around the surface-coloured inner
    // column and the header.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(backgroundBrush)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the visibility survives recomposition. It starts hidden, so a card
            // that is first shown collapsed still waits out the delay and then animates in.
            val bannerState = remember { MutableTransitionState(false) }
            // The collapsed header shows up only after a short delay
            LaunchedEffect(collapsed) {
                // The effect is keyed on collapsed. A flip back to expanded before the delay ends
                // cancels the pending coroutine, so the header never appears, and hiding here
                // starts at once.
                if (!collapsed) {
                    bannerState.targetState = false
                } else {
                    // With the 420 ms enter, the header is fully shown about 1.42 s after
                    // collapsing. Hiding takes only 200 ms.
                    delay(1_000L)
                    bannerState.targetState = true
                }
            }
            AnimatedVisibility(
                visibleState = bannerState,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = tween(420)) + expandVertically(
                    animationSpec = tween(420),
                    expandFrom = Alignment.Top
                ),
                exit = fadeOut(animationSpec = tween(200)) + shrinkVertically(
                    animationSpec = tween(200),
                    shrinkTowards = Alignment.Top
                ),
                label = "co_rider_collapsed_header"
            ) {
                CoRiderJusticeCollapsedDescriptionHeader(
                    description = question.description,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(GalrotixTheme.shapes.round8)
                    .background(GalrotixTheme.colors.surface.primary)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = GalrotixTheme.paddings.padding12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextFrame(
                        content = TextFrameContent.JustTitle(title = question.title),
                        modifier = Modifier.weight(1f),
                        type = TextFrameType.Standard
                    )

                    GalrotixButton(
                        type = ButtonType.Naked,
                        size = ImageSize.Medium,
                        content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.cross),
                        onClick = onDismiss
                    )
                }
                Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))

                CoRiderJusticeRatingRow(
                    options = question.options,
                    selectedRateKey = selectedRating,
                    onRateKeySelected = onRatingSelected,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GalrotixTheme.paddings.padding12)
                        .padding(bottom = GalrotixTheme.paddings.padding8)
                )

                // Content below the rating row is up to the card type. It gets the same selection
                // state and callbacks as the rows above.
                display.AdditionalContent(
                    modifier = Modifier.fillMaxWidth(),
                    uiModel = question,
                    selectedRateKey = selectedRating,
                    selectedReasonKeys = selectedOptions,
                    onReasonClicked = onOptionSelected,
                    onSubmit = onAction
                )
            }
        }
    }
}

/**
 * Only the 1-star option has reasons. Their labels repeat while their keys k1 to k7 differ, so the
 * preview fills the reason list with seven entries.
 */
private val previewQuestion = CoRiderRatingQuestion(
    title = "از همراهی سفرتان راضی بودید؟",
    description = "با ثبت بازخورد به ما کمک کنید تجربه بهتری بسازیم.",
    rateeRideUId = "ride-preview",
    options = listOf(
        CoRiderRatingQuestionOption(
            rateKey = 1, title = "1",
            reasons = listOf(
                CoRiderRatingQuestionOptionReason(
                    "k1",
                    "مغایرت خودرو-سفیر"
                ),
                CoRiderRatingQuestionOptionReason("k2", "رانندگی خطرناک"),
                CoRiderRatingQuestionOptionReason("k3", "رانندگی خطرناک"),
                CoRiderRatingQuestionOptionReason(
                    "k4",
                    "مغایرت خودرو-سفیر"
                ),
                CoRiderRatingQuestionOptionReason("k5", "رانندگی خطرناک"),
                CoRiderRatingQuestionOptionReason(
                    "k6",
                    "مغایرت خودرو-سفیر"
                ),
                CoRiderRatingQuestionOptionReason("k7", "رانندگی خطرناک")
            )
        ),
        CoRiderRatingQuestionOption(rateKey = 2, title = "2", reasons = emptyList()),
        CoRiderRatingQuestionOption(rateKey = 3, title = "3", reasons = emptyList()),
        CoRiderRatingQuestionOption(rateKey = 4, title = "4", reasons = emptyList()),
        CoRiderRatingQuestionOption(rateKey = 5, title = "5", reasons = emptyList())
    )
)
