/*
 * Produces elements lazily. A subclass implements computeNext, which ends by calling setNext with
 * a value, or done when no elements remain. hasNext and next drive that computation through the
 * state field and cache the value in nextValue, so each element is computed once and returned
 * once.
 */
package app.kotlin.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LookaheadIterator<T> implements Iterator<T>, KMappedMarker {

    // 0: not computed, 1: next value ready, 2: done, 3: computing
    public int state = 0;
    public T nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        int currentState = this.state;
        if (currentState == 0) {
            // Computing here leaves state at 1 with the value cached, so the following next
            // returns it without computing again.
            return tryToComputeNext();
        }
        if (currentState == 1) {
            return true;
        }
        if (currentState != 2) {
            // State 3 is left behind when a computeNext call returned without calling either
            // setNext or done.
            throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        return false;
    }

    @Override
    public T next() {
        if (this.state != 1) {
            if (this.state != 2 && tryToComputeNext()) {
                // Resetting to 0 makes the following hasNext or next compute a fresh element.
                this.state = 0;
                return this.nextValue;
            }
            throw new NoSuchElementException();
        }
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean tryToComputeNext() {
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    public final void setNext(T value) {
        this.nextValue = value;
        this.state = 1;
    }

    public final void done() {
        this.state = 2;
    }
}
