/*
 * Single method returning a j_2 built by createNavigationOptions.
 */
package app.navigation;

import li.j_2;

public interface NavigationOptionsProvider {
    j_2 createNavigationOptions();
}
