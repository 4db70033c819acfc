/*
 * Checked exception type with no extra fields or constructors.
 */
package errors;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AppException extends Exception {

    public static final int $stable = 0;

}
