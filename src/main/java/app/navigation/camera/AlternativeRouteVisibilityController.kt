package app.navigation.camera

import app.navigation.routeline.RouteLineInstaller
import routeline.RouteLineView
import com.mapbox.maps.Style

/** Shows or hides the alternative route lines and uninstalls a [RouteLineInstaller] on detach. */
class AlternativeRouteVisibilityController {

  /**
   * Set from outside; this class only uninstalls it, in detach.
   */
  var routeLineInstaller: RouteLineInstaller? = null

  /**
   * Toggles alternative route line visibility.
   *
   * @param isAlternativeRouteVisible whether or not alternative route should be made visible
   * @param style current style object
   * @param routeLineView the [RouteLineView] for managing changes to route line visibility
   */
  fun toggleAlternativeRouteVisibility(
    isAlternativeRouteVisible: Boolean,
    style: Style,
    routeLineView: RouteLineView,
  ) {
    if (isAlternativeRouteVisible) {
      routeLineView.showAlternativeRoutes(style)
    } else {
      routeLineView.hideAlternativeRoutes(style)
    }
  }

  /** Cleans up [RouteLineInstaller] when this controller is detached. */
  fun detach() {
    routeLineInstaller?.uninstall()
    // Cleared after uninstalling so a repeated detach does not uninstall it twice.
    routeLineInstaller = null
  }
}
