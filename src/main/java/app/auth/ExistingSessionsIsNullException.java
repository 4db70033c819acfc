/*
 * Checked exception that carries only the fixed message ExistingSessionsIsNull; it has no fields
 * and no cause.
 */
package app.auth;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ExistingSessionsIsNullException extends Exception {
    public static final int $stable = 0;

    public ExistingSessionsIsNullException() {
        super("ExistingSessionsIsNull");
    }
}
