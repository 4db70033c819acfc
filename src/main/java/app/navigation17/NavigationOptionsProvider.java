package app.navigation17;

import app.ride2.NavigationOptions;

public interface NavigationOptionsProvider {
   /**
    * Each call builds options from whatever the implementation decides; no state is held here.
    */
   NavigationOptions createNavigationOptions();
}
