/*
 * Joins safe navigation and back stack operations with access to the NavController.
 */
package app.navigation16;

import androidx.navigation.NavController;

public interface NavigationHost extends SafeNavigationOps, BackStackOps {
    NavController getNavController();
}
