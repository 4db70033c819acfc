/*
 * Validates parallelism levels, throwing IllegalArgumentException below one, and attaches an
 * optional name to a dispatcher by wrapping it.
 */
package coroutines.internal;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ParallelismKt {
    public static final void checkParallelism(int parallelism) {
        // Zero fails too: checkParallelism(0) throws, with a message ending in "got 0".
        if (parallelism < 1) {
            String message = "Expected positive parallelism level, but got " + parallelism;
            throw new IllegalArgumentException(message.toString());
        }
    }

    // Wraps the dispatcher under the given name, or returns it unchanged when no name is given
    public static final CoroutineDispatcher namedOrThis(CoroutineDispatcher dispatcher, String name) {
        return name != null ? new RidePreviewService(dispatcher, name) : dispatcher;
    }
}
