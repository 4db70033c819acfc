/*
 * Exactly two tracking modes exist, one for trips and one for free driving.
 */
package app.location3;

public enum TrackingMode {
    TRIP,
    FREE_DRIVE
}
