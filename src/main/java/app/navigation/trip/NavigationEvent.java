/*
 * Enum with a single constant, END_NAVIGATION, and no other members.
 */
package app.navigation.trip;

public enum NavigationEvent {
    END_NAVIGATION
}
