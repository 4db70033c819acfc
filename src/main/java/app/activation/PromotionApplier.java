/*
 * Declares a continuation-style call that takes two strings and completes with an activation
 * response.
 */
package app.activation;

import coroutines.Continuation;

public interface PromotionApplier {
    Object execute(String firstArgument, String secondArgument, Continuation<? super ActivationResponse> continuation);
}
