/*
 * Specializes ValueCache for a single Boolean value and adds no members.
 */
package app.ride.cache;

public final class BooleanCache extends ValueCache<Boolean> {
}
