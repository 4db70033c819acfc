/*
 * Suspending token operations: fetch or delete this device's messaging token, and subscribe or
 * unsubscribe a topic, each returning through the continuation.
 */
package messaging;

import l30.l0_2;

import r30.f;

public interface MessagingTokenService {
    Object deleteMyToken(f<? super l0_2> continuation);

    Object getToken(f<? super String> continuation);

    Object subscribeToTopic(String topic, f<? super l0_2> continuation);

    Object unSubscribeFromTopic(String topic, f<? super l0_2> continuation);
}
