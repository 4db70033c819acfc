/*
 * Declares a no-argument continuation-style call that completes with an activation response.
 */
package app.activation;

import coroutines.Continuation;

public interface PromotionFetcher {
    Object execute(Continuation<? super ActivationResponse> continuation);
}
