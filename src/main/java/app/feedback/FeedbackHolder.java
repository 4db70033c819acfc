/*
 * Exposes the current Feedback as a StateFlow through two accessors and accepts replacements.
 */
package app.feedback;

import kotlinx.coroutines.flow.StateFlow;

public interface FeedbackHolder {
  StateFlow<Feedback> feedback();

  StateFlow<Feedback> getFeedback();

  void setFeedback(Feedback feedback);
}
