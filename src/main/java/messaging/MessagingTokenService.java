/*
 * Suspending token operations: fetch or delete this device's messaging token, and subscribe or
 * unsubscribe a topic, each returning through the continuation.
 */
package messaging;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MessagingTokenService {
    Object deleteMyToken(Continuation<? super Unit> continuation);

    Object getToken(Continuation<? super String> continuation);

    Object subscribeToTopic(String topic, Continuation<? super Unit> continuation);

    Object unSubscribeFromTopic(String topic, Continuation<? super Unit> continuation);
}
