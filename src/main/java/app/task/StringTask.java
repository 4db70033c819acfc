package app.task;

import kotlin.coroutines.Continuation;

/**
 * A suspendable task that produces a {@code String} result.
 */
public interface StringTask {

    /**
     * Executes the task.
     *
     * @param continuation continuation receiving the {@code String} result
     * @return the result, or a suspension marker
     */
    Object execute(Continuation<? super String> continuation);
}
