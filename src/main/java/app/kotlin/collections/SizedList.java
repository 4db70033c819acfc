/*
 * Base list whose subclasses supply getSize and removeAt. The final size() and remove(int)
 * delegate to those two, and set and add(int, E) stay abstract, so every subclass must support
 * changes by position.
 */
package app.kotlin.collections;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class SizedList<E> extends AbstractList<E> implements List<E>, KMutableList {
    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public abstract E removeAt(int index);

    @Override
    public abstract E set(int index, E element);

    @Override
    public abstract void add(int index, E element);
}
