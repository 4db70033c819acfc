/*
 * Builder-style navigation: each configuring call returns SafeNavigationOps for chaining, and
 * navigate ends the chain with a route.
 */
package app.navigation16;

import app.navigation15.RouteProvider;

public interface SafeNavigationOps {
    SafeNavigationOps safeNavigate();
    SafeNavigationOps checkShouldNavigate();
    SafeNavigationOps checkNotInRoutes(String... routes);
    SafeNavigationOps clearBackStack();
    void navigate(RouteProvider route);
}
