package app.feedback;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Both getters share a return type, and nothing here ties either one to setFeedback.
 */
public interface FeedbackHolder {
  StateFlow<FenviFen> feedback();

  StateFlow<FenviFen> getFenviFen();

  void setFeedback(FenviFen feedback);
}
