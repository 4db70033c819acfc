/*
 * Immutable pairing of an error message with the Throwable behind it; the constructor checks
 * neither, so either field may be null.
 */
package app.directions.model;

public final class RouteErrorInfo {
    public final String errorMessage;
    public final Throwable throwable;

    public RouteErrorInfo(String str, Throwable th) {
        this.errorMessage = str;
        this.throwable = th;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }
}
