/*
 * Exposes the sent RideQuestionResponse as a StateFlow, with updateResponse to set it and clear.
 */
package app.question;

import kotlinx.coroutines.flow.StateFlow;

public interface RideQuestionResponseStore {
    void clear();

    w40.i<RideQuestionResponse> isResponseSend();

    StateFlow<RideQuestionResponse> getSentResponse();

    void updateResponse(RideQuestionResponse rideQuestionResponse);
}
