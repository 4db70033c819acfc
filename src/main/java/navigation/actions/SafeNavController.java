/*
 * Merges NavigationActions and ResultNavigationActions into one type and adds access to the
 * underlying NavController, so one object handles both forward navigation and back-stack pops with
 * results. The overrides restate the parent signatures. The check and clear methods return
 * NavigationActions, so calls can be chained before a final void navigate.
 */
package navigation.actions;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

import routes.NavigatorRoute;

public interface SafeNavController extends ResultNavigationActions, NavigationActions {
    @Override // navigation.actions.NavigationActions
    NavigationActions checkNotInRoutes(String... routes);

    @Override // navigation.actions.NavigationActions
    NavigationActions checkShouldNavigate();

    @Override // navigation.actions.NavigationActions
    NavigationActions clearBackStack();

    NavController getNavController();

    @Override // navigation.actions.NavigationActions
    void navigate(NavigatorRoute route);

    @Override // navigation.actions.ResultNavigationActions
    void popToDestination(String destination);

    @Override // navigation.actions.NavigationActions
    NavigationActions safeNavigate();

    @Override // navigation.actions.ResultNavigationActions
    void safePopBackStack();

    @Override // navigation.actions.ResultNavigationActions
    void safePopToDestination(String destination);

    @Override // navigation.actions.ResultNavigationActions
    ResultNavigationActions setResult(String key, Function1 block);
}
