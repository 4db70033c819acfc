/*
 * Empty final class with no members and no behavior.
 */
package app.navigation.routes4;

public final class NavigationPlaceholder {}
