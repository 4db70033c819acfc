/*
 * setFeedback takes an option; feedback and getFeedback each return a y0_2 of
 * FeedbackOption.
 */
package app.feedback;

import kotlinx.coroutines.flow.StateFlow;

public interface FeedbackStore {

    void setFeedback(FeedbackOption feedback);
    StateFlow<FeedbackOption> feedback();

    StateFlow<FeedbackOption> getFeedback();
}
