/*
 * Factory contract with one method that builds a NavigationOptions object.
 */
package app.navigation17;

import com.mapbox.navigation.base.options.NavigationOptions;

public interface NavigationOptionsProvider {
   NavigationOptions createNavigationOptions();
}
