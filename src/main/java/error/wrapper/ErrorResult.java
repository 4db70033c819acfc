/*
 * Pairs an error message with the throwable behind it. Both are fixed at construction, exposed as
 * public fields and through getters, and never checked for null.
 */
package error.wrapper;

/**
 * @property message error message
 * @property throwable exception
 */
public final class ErrorResult {
    public final String message;
    public final Throwable throwable;

    public ErrorResult(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }
}
