package app.navigation.routes4;

import androidx.navigation.NavDirections;

import kotlin.Deprecated;

/**
 * RouteNavigator offers the same navigate call using string routes instead of NavDirections.
 */
@Deprecated(message = "Deprecated")
public interface DirectionsNavigator {
    /**
     * Navigates to a destination using NavDirections.
     * @param directions Navigation directions
     */
    void navigate(NavDirections directions);
}
