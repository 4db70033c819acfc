package app.state3;

/**
 * Predicate without arguments.
 */
public interface Predicate2 {
    /**
     * Same shape as BooleanAction; the two are distinct types and not interchangeable.
     */
    boolean execute();
}
