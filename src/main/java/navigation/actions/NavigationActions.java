/*
 * Forward navigation steps: the checks and clearBackStack return NavigationActions for chaining,
 * and navigate ends the chain.
 */
package navigation.actions;

import routes.NavigatorRoute;

public interface NavigationActions {
    NavigationActions checkNotInRoutes(String... routes);

    NavigationActions checkShouldNavigate();

    NavigationActions clearBackStack();

    void navigate(NavigatorRoute route);

    NavigationActions safeNavigate();
}
