/*
 * Suspending contract that fetches a RideQuestionDto for a ride id string and sends a boolean
 * answer for it.
 */
package app.question;

import kotlin.Unit;

import taxi.tap30.passenger.ui.RideQuestionDto;

import kotlin.coroutines.Continuation;

public interface RideQuestionRepository {
    Object answerQuestion_6C9fPd0(String str, boolean z, Continuation<? super Unit> continuation);

    Object getRideQuestion_W0SeKiU(String str, Continuation<? super RideQuestionDto> continuation);
}
