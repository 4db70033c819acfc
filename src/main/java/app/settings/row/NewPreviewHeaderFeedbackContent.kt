/*
 * Shows a pill-shaped feedback row, with a title and like and dislike buttons, that fades in and
 * out as the feedback model changes between null and non-null. The public entry point wraps the
 * row in AnimatedContent. The row reports once that it was shown, then draws the title and two
 * buttons. Each button's state follows the model's submitted reaction. All click and shown
 * callbacks are passed straight through to the caller.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaIcons
import app.poi.ui.FeedbackUiModel
import app.poi.ui.Reaction
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import dev.icerock.moko.resources.ImageResource as DrawableResource
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun NewPreviewHeaderFeedbackContent(
    feedbackUiModel: FeedbackUiModel?,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because contentKey only compares against null, the 200 ms crossfade runs only when the model
    // appears or disappears; a new title or reaction on a non-null model updates in place. Passing
    // null to using turns off size animation.
    AnimatedContent(
        targetState = feedbackUiModel,
        modifier = modifier,
        transitionSpec = { fadeIn(tween(200)) togetherWith fadeOut(tween(200)) using null },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-header-feedback",
        contentKey = { it != null },
    ) { item ->
        if (item != null) {
            // While fading out to null, the outgoing content is still called with its old non-null
            // model, so the row stays visible until the fade ends.
            NewPreviewHeaderFeedbackRow(item, onLikeClicked, onDislikeClicked, onFeedbackShowed)
        }
    }
}

@Composable
private fun NewPreviewHeaderFeedbackRow(
    feedbackUiModel: FeedbackUiModel,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reports once that the feedback row has been shown.
    val feedbackCallbackEffect = remember<suspend CoroutineScope.() -> Unit>(onFeedbackShowed) {
        { onFeedbackShowed() }
    }

    // The effect lambda is remembered with onFeedbackShowed as its key, so a recomposition with
    // the same callback gives LaunchOnce the same instance.
    LaunchOnce(feedbackCallbackEffect)

    // Modifier order matters here: the first padding sits outside the background and leaves a
    // margin around the pill. The minimum height and the second padding apply inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CalbevanTheme.paddings.p12, vertical = CalbevanTheme.paddings.p8)
            .background(
                color = CalbevanTheme.colors.surface.accentLight,
                shape = CalbevanTheme.shapes.pill,
            )
            .heightIn(min = CalbevanTheme.paddings.p48)
            .padding(CalbevanTheme.paddings.p8),
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after the two 32-size buttons and spacing,
        // which keeps the buttons at the end.
        Text(
            text = feedbackUiModel.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = CalbevanTheme.paddings.p8),
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.body.small,
        )

        // When the submission state is neither LIKE nor DISLIKE, both buttons get isSelected
        // false.
        NewPreviewFeedbackButton(
            icon = BellazaIcons.ic_bellaza_thumb_up_outline,
            isSelected = feedbackUiModel.feedbackSubmissionState == Reaction.LIKE,
            onClick = onLikeClicked,
        )

        NewPreviewFeedbackButton(
            icon = BellazaIcons.ic_bellaza_thumb_down_outline,
            isSelected = feedbackUiModel.feedbackSubmissionState == Reaction.DISLIKE,
            onClick = onDislikeClicked,
        )
    }
}

@Composable
private fun NewPreviewFeedbackButton(icon: DrawableResource, isSelected: Boolean, onClick: () -> Unit) {
    // A selected reaction is shown with ButtonState.LoadingState and an unselected one with
    // EnabledState. onClick is passed in either case.
    CalbevanButton(
        type = ButtonType.Elevated,
        size = SizeLevel.Small,
        buttonContent = ButtonIconStyle.CircleIconStyle(
            icon = icon,
        ),
        modifier = Modifier.size(CalbevanTheme.paddings.p32),
        backgroundColor = CalbevanTheme.colors.surface.primary,
        contentColor = CalbevanTheme.colors.content.primary,
        onClick = onClick,
        state = if (isSelected) ButtonState.LoadingState else ButtonState.EnabledState,
    )
}
