package app.feedback;

import w40.y0_2;

/**
 * Both getters share a return type, and nothing here ties either one to setFeedback.
 */
public interface FeedbackHolder {
  y0_2<FenviFen> feedback();

  y0_2<FenviFen> getFenviFen();

  void setFeedback(FenviFen feedback);
}
