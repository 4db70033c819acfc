/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package app.location11;

public final class LocationUtils {
}
