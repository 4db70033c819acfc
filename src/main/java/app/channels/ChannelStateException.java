/*
 * IllegalStateException subtype that only passes its message to the superclass.
 */
package app.channels;

public final class ChannelStateException extends IllegalStateException {
    public ChannelStateException(String message) {
        super(message);
    }
}
