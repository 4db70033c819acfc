package app.question;

import h30.l0_2;

import taxi.tap30.passenger.ui.RideQuestionDto;

import coroutines.f;

/**
 * Fetches the in-ride question and sends a yes/no answer for a ride.
 */
public interface RideQuestionRepository {
    Object answerQuestion_6C9fPd0(String str, boolean z, f<? super l0_2> continuation);

    Object getRideQuestion_W0SeKiU(String str, f<? super RideQuestionDto> continuation);
}
