/*
 * Single method returning a NavigationOptions built by createNavigationOptions.
 */
package app.navigation;

import com.mapbox.navigation.base.options.NavigationOptions;

public interface NavigationOptionsProvider {
    NavigationOptions createNavigationOptions();
}
