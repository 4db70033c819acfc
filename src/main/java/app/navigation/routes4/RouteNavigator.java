package app.navigation.routes4;

/**
 * Navigation interface that uses string-based routes.
 */
public interface RouteNavigator {

    /**
     * Navigates to a destination route without additional configuration.
     * @param route The route string to navigate to
     */
    void navigate(String route);
    
}
