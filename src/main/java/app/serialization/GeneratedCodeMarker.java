/*
 * Empty final class whose annotation hides it from direct use and marks it as a marker only.
 */
package app.serialization;

import app.lang.DeprecatedNotice;
import app.lang.DeprecationLevel;

@DeprecatedNotice(
        message = "Inserted into generated code and should not be used directly",
        level = DeprecationLevel.HIDDEN
)
public final class GeneratedCodeMarker {
}
