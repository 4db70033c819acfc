package format.field;

/**
 * [kt] public interface Predicate2<T> 
 */
public interface Predicate2<T> {
    /**
     * [kt] abstract fun test (value: T) : Boolean
     */
    public abstract boolean test(T value);

}
