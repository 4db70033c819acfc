/*
 * Declares a single boolean query, isAvailable, for implementations to answer.
 */
package availability;

public interface AvailabilityChecker {

    boolean isAvailable();
}
