/*
 * setFeedback takes an option; feedback and getFenviFen each return a y0_2 of
 * FeedbackOption.
 */
package app.feedback;

import a50.y0_2;

public interface FeedbackStore {

    void setFeedback(FeedbackOption feedback);
    y0_2<FeedbackOption> feedback();

    y0_2<FeedbackOption> getFenviFen();
}
