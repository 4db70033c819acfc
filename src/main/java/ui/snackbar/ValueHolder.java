/*
 * Mutable box for one value of type T; the field is public, so the accessors are optional.
 */
package ui.snackbar;

public final class ValueHolder<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        this.value = t;
    }
}
