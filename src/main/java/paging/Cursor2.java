/*
 * An immutable cursor that holds a value and optional previous and next positions.
 * DefaultInstance.INSTANCE marks an absent neighbour, and each with method returns a changed copy,
 * leaving the original as it was.
 */
package paging;

import app.core.util.DefaultInstance;

public final class Cursor2<V> {
    public final V value;
    public final Object previous;
    public final Object next;

    /**
     * Creates a cursor that has neither a previous nor a next neighbour.
     */
    public Cursor2(V region) {
        this(region, DefaultInstance.INSTANCE, DefaultInstance.INSTANCE);
    }

    public Cursor2(V value, Object previous) {
        this(value, previous, DefaultInstance.INSTANCE);
    }

    public Cursor2(V value, Object previous, Object next) {
        this.value = value;
        this.previous = previous;
        this.next = next;
    }

    /**
     * Presence is judged by reference against DefaultInstance.INSTANCE, so a null next still
     * counts as present.
     */
    public boolean getHasNext() {
        return this.next != DefaultInstance.INSTANCE;
    }

    public boolean getHasPrevious() {
        return this.previous != DefaultInstance.INSTANCE;
    }

    public Object getNext() {
        return this.next;
    }

    public Object getPrevious() {
        return this.previous;
    }

    public V getValue() {
        return this.value;
    }

    /**
     * Keeps the value and the previous neighbour, and replaces only next.
     */
    public Cursor2<V> withNext(Object next) {
        V current = this.value;
        return new Cursor2<>(current, this.previous, next);
    }

    public Cursor2<V> withPrevious(Object previous) {
        return new Cursor2<>(this.value, previous, this.next);
    }

    public Cursor2<V> withValue(V value) {
        return new Cursor2<>(value, this.previous, this.next);
    }

}
