/*
 * Specializes TypedValue for Boolean values and adds no members of its own.
 */
package app.events2;

import values.TypedValue;

public final class BooleanClaim extends TypedValue<Boolean> {
}
