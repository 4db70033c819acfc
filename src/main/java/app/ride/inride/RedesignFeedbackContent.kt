/*
 * Shows a ride feedback question that expands in and shrinks out over 500 ms, reports that it was
 * shown and forwards the yes/no answer. Visibility follows the current feedback's questionDto,
 * while the drawn content comes from a held copy of the last non-null question. This keeps the
 * text on screen during the exit animation after feedback turns null.
 */
package app.ride.inride

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ride.ui3.RideQuestion
import compose.extension.LaunchOnce
import feedback2.GalrotixRedesignFeedback
import app.theme2.GalrotixTheme

@Composable
fun RedesignFeedbackContent(
    feedback: RideQuestion?,
    onFeedbackShown: () -> Unit,
    onFeedbackAnswered: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    LaunchOnce {
        // Called without checking feedback, so it runs even when feedback or its questionDto is
        // null.
        onFeedbackShown()
    }
    // Holds the last non-null question so its content stays shown while the exit animation runs.
    var feedbackHolder by remember {
        mutableStateOf<RideQuestion?>(null)
    }
    // A null feedback never clears the holder. The holder is set in an effect, which runs after
    // composition, so content may trail a new question by a frame.
    LaunchedEffect(key1 = feedback) {
        feedback?.let {
            feedbackHolder = it
        }
    }
    // Visible needs a non-null questionDto, not just a non-null feedback.
    AnimatedVisibility(
        visible = feedback?.questionDto != null,
        enter = expandVertically(
            animationSpec = tween(durationMillis = 500)
        ) + fadeIn(),
        exit = shrinkOut(
            animationSpec = tween(durationMillis = 500)
        ) + fadeOut()
    ) {
        // Reads the holder rather than feedback, so content stays while feedback is already null.
        feedbackHolder?.questionDto?.let {
            GalrotixRedesignFeedback(
                question = it.title,
                positiveAnswer = it.positiveText,
                onFeedbackAnswered = onFeedbackAnswered,
                negativeAnswer = it.negativeText,
                modifier = modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding8
                ),
                expandedText = it.description
            )
        }
    }
}
