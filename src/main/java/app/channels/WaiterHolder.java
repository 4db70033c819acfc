/*
 * Boxes a Waiter in a final field; toString wraps the waiter's own string in a fixed label and
 * parentheses.
 */
package app.channels;

import kotlinx.coroutines.Waiter;

/**
 * Holds a waiter and describes it in toString.
 */
public final class WaiterHolder {

    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
