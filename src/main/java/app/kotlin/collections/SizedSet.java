/*
 * Base set whose final size() returns the abstract getSize, and whose subclasses must implement
 * add.
 */
package app.kotlin.collections;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, kotlin.jvm.internal.markers.KMutableSet {
    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    @Override
    public abstract boolean add(E element);
}
