/*
 * Declares two string lookups, a navigator name and a route, for implementors to supply.
 */
package app.navigation15;

public interface RouteProvider {
    String navigator();
    String route();
}
