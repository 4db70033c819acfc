/*
 * Shows a post-ride feedback question that can flip to a tip suggestion, and reports shows,
 * answers and tip taps through the callbacks. The latest question is copied into remembered state,
 * so its content still exists during the exit animation after the caller drops the question. Two
 * pieces of state reset whenever a new question arrives: the side of the flippable sheet and a
 * flag set once the flow ends. Together with the incoming question, they decide whether the block
 * is visible.
 */
package app.ride.inride

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.component.Edge
import app.compose.component.FlipAnimationSpec
import app.compose.component.FlippableView
import app.compose.component.TipSuggestion
import app.ride.ui3.RideQuestion
import feedback2.GalrotixFeedback
import taxi.tap30.passenger.ui.Action
import taxi.tap30.passenger.ui.RideQuestionDto

@Composable
fun FeedbackContent(
    modifier: Modifier = Modifier,
    rideQuestion: (RideQuestion)?,
    onFeedbackShown: () -> Unit,
    onFeedbackAnswered: (positive: Boolean) -> Unit,
    onTipClicked: () -> Unit,
) {
    // Holds the last non-null question so the content can still be drawn while the exit animation
    // runs after rideQuestion turns null.
    var feedbackQuestion: RideQuestionDto? by remember { mutableStateOf(null) }

    // This runs during composition, so a new questionDto replaces the held one straight away,
    // while a null one leaves it unchanged.
    rideQuestion?.questionDto?.let { question ->
        feedbackQuestion = question
    }

    // Keyed on feedbackQuestion, so a different question resets this to false and the sheet below
    // to TOP.
    var isFeedbackVisible by remember(feedbackQuestion) { mutableStateOf(false) }
    var sheetState by remember(feedbackQuestion) { mutableStateOf(Edge.TOP) }

    // With no rideQuestion the block stays only while the sheet shows its BOTTOM (tip) side and
    // the flow is unfinished. For example, BOTTOM with the flag false gives true, and TOP gives
    // false. With rideQuestion present but no questionDto, it shows only until the flag is set.
    val shouldShow =
        (rideQuestion?.questionDto != null || !isFeedbackVisible) && !(sheetState == Edge.TOP && rideQuestion == null)

    AnimatedVisibility(
        visible = shouldShow,
        enter = expandVertically(animationSpec = tween(500)) + fadeIn(),
        exit = shrinkOut(animationSpec = tween(500)) + fadeOut(),
    ) {
        // The 500 ms flip matches the 500 ms enter and exit tweens.
        val flipSpec = remember {
            FlipAnimationSpec(duration = 500)
        }

        feedbackQuestion?.let {
            // Without a positiveAction there is no tip side, so the plain feedback view below is
            // used.
            if (it.positiveAction != null) {
                FlippableView(
                    side = sheetState,
                    flipAnimationSpec = flipSpec,
                    topSideContent = {
                        LaunchedEffect(key1 = Unit) {
                            // Keyed on Unit, this fires once each time the top side enters
                            // composition.
                            onFeedbackShown()
                        }
                        GalrotixFeedback(
                            question = it.title,
                            positiveAnswer = it.positiveText,
                            negativeAnswer = it.negativeText,
                            onFeedbackAnswered = {
                                if (it) {
                                    // A positive answer flips to the tip suggestion instead of
                                    // ending the flow, so the flag stays false.
                                    sheetState = Edge.BOTTOM
                                } else {
                                    isFeedbackVisible = true
                                }
                                onFeedbackAnswered(it)
                            },
                            modifier = modifier
                        )
                    },
                    bottomSideContent = {
                        TipSuggestion(
                            question = it.positiveAction.title,
                            positiveAnswer = it.positiveAction.positiveText,
                            negativeAnswer = it.positiveAction.negativeText,
                            onFeedbackAnswered = { isPositive ->
                                when (it.positiveAction.let { if (isPositive) it.positiveAction else it.negativeAction }) {
                                    // The answer picks either the positiveAction or the
                                    // negativeAction of the tip suggestion. Only TIP calls back,
                                    // and both branches then end the flow.
                                    Action.TIP -> {
                                        onTipClicked()
                                    }

                                    Action.HIDE -> {

                                    }
                                }
                                isFeedbackVisible = true
                            },
                        )
                    }
                )
            } else {
                // With no tip side, any answer ends the flow immediately.
                GalrotixFeedback(
                    question = it.title,
                    positiveAnswer = it.positiveText,
                    negativeAnswer = it.negativeText,
                    onFeedbackAnswered = {
                        isFeedbackVisible = true
                        onFeedbackAnswered(it)
                    },
                    modifier = modifier
                )
            }
        }
    }
}
