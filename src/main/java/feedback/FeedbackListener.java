/*
 * Callback contract that is handed a new user feedback object.
 */
package feedback;

import taxi.tap30.api.SuggestionFeedback.UserFeedback;

public interface FeedbackListener {
    void onNewUserFeedback(UserFeedback userFeedback);
}
