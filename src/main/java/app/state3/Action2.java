package app.state3;

/**
 * Action without a result.
 */
public interface Action2 {
    /**
     * Runs synchronously with no argument and no result to check.
     */
    void execute();
}
