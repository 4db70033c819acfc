package app.property;

/**
 * The setter reports failure by returning null rather than throwing.
 */
public interface NamedProperty<T, V> {
    public abstract String getName();

    /**
     * @return `null` if not set successfully
     * */
    V trySetWithoutReassigning(T inObject, V value);
}
