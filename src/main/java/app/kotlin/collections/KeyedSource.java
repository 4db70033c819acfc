package app.kotlin.collections;

import java.util.Iterator;

/**
 * A source of elements, each with a key given by {@link #keyOf}.
 *
 * @param <T> the type of elements in the source.
 * @param <K> the type of key.
 */
public interface KeyedSource<T, K> {
    K keyOf(T element);

    /**
     * This is the only element access. keyOf is applied to each element separately from iteration.
     */
    Iterator<T> sourceIterator();
}
