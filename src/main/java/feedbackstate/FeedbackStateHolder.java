/*
 * Keeps the current FeedbackOption in a single MutableStateFlow and exposes that same flow through
 * both feedback and getFeedback.
 */
package feedbackstate;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.internal.StabilityInferred;

import app.feedback.FeedbackOption;
import app.feedback.FeedbackStore;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class FeedbackStateHolder implements FeedbackStore {
    public static final int $stable = 8;
    /**
     * Starts at null until setFeedback is first called; as a StateFlow, setting a value equal to
     * the current one does not notify collectors again.
     */
    public final MutableStateFlow<FeedbackOption> feedbackFlow = StateFlowKt.MutableStateFlow(null);

    @Override
    public StateFlow<FeedbackOption> feedback() {
        return getFeedback();
    }

    @Override
    public MutableStateFlow<FeedbackOption> getFeedback() {
        return this.feedbackFlow;
    }

    @Override
    public void setFeedback(FeedbackOption feedbackOption) {
        // Writes through getFeedback rather than the field, so every route reads and updates
        // the same flow.
        getFeedback().setValue(feedbackOption);
    }
}
