/*
 * Base collection whose final size() returns the abstract getSize, so subclasses supply the count
 * only there.
 */
package app.kotlin.collections;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, kotlin.jvm.internal.markers.KMutableCollection {
    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    @Override
    public abstract boolean add(E element);
}
