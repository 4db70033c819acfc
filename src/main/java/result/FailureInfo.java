/*
 * Immutable pairing of a failure message with its Throwable. Both fields are public and final, are
 * also exposed through getters, and are stored without null checks.
 */
package result;

public final class FailureInfo {
    public final String message;
    public final Throwable throwable;

    public FailureInfo(String str, Throwable th) {
        this.message = str;
        this.throwable = th;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }
}
