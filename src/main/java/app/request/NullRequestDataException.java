/*
 * Unchecked exception that carries a fixed message saying the request's data is null.
 */
package app.request;

public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
