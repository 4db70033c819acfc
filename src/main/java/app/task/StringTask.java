package app.task;

import coroutines.f;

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
    Object execute(f<? super String> continuation);
}
