package app.executor;

import java.util.concurrent.Executor;

/**
 * Executor that just directly runs the runnable on the current thread
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable task) {
        // Runs synchronously; any exception from the task reaches the caller of execute.
        task.run();
    }
}
