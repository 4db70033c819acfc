/*
 * List iterator over a single fixed element, built on a_2, which takes the start index and the
 * value 1.
 */
package app.collections.trie;

import app.collections.trie.a_2;

/**
 * List iterator that yields the same single element at every position.
 */
public final class SingleElementIterator<E> extends a_2<E> {
    public final E element;

    public SingleElementIterator(E element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public E next() {
        // The check comes before the index changes, so a failed check leaves the position where it
        // was.
        checkHasNext$kotlinx_collections_immutable();
        setIndex(getIndex() + 1);
        return this.element;
    }

    @Override
    public E previous() {
        // Moving back reduces the index by one but still returns the same element.
        checkHasPrevious$kotlinx_collections_immutable();
        setIndex(getIndex() - 1);
        return this.element;
    }
}
