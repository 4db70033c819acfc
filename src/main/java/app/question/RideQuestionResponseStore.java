package app.question;

import w40.y0_2;

/**
 * Holds the rider's answer to the in-ride question until clear is called.
 */
public interface RideQuestionResponseStore {
    void clear();

    w40.i<RideQuestionResponse> isResponseSend();

    y0_2<RideQuestionResponse> getSentResponse();

    void updateResponse(RideQuestionResponse rideQuestionResponse);
}
