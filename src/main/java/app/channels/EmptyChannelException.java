/*
 * NoSuchElementException subtype that only passes its message to the superclass.
 */
package app.channels;

import java.util.NoSuchElementException;

public final class EmptyChannelException extends NoSuchElementException {
    public EmptyChannelException(String message) {
        super(message);
    }
}
