/*
 * Error subclass that also keeps its message in a public final field.
 */
package error;

public final class ErrorWithMessage extends Error {
    /**
     * Holds the same string passed to super, so it can be null if the message is null.
     */
    public final String errorMessage;

    public ErrorWithMessage(String message) {
        super(message);
        this.errorMessage = message;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
