/*
 * One suspending operation whose Boolean outcome is delivered through the Continuation passed in.
 */
package app.ssn.state;

import kotlin.coroutines.Continuation;

public interface UnauthorizedSync {

    Object syncUnauthorized(
            Continuation<? super Boolean> $completion
    );
}
