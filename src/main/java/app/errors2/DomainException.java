/*
 * Checked exception with no fields, messages or constructors of its own.
 */
package app.errors2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DomainException extends java.lang.Exception {
    public static final int $stable = 0;
}
