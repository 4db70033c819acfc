package app.state3;

/**
 * Action that returns a boolean.
 */
public interface BooleanAction {
    /**
     * Takes no input; the result comes only from the implementation.
     */
    boolean execute();
}
