package feedback;

/**
 * Single callback, called once for each new feedback.
 */
public interface FeedbackListener {
    void onNewUserFeedback(UserFeedback userFeedback);
}
