/*
 * Mutable holder for a nullable BuildingsApi and BuildingView, with MapOptions defaulting to a
 * freshly built instance.
 */
package app.buildings

import rm.BuildingsApi
import sm.MapOptions
import tm.BuildingView

class BuildingState {
    var buildingsApi: BuildingsApi? = null
    var buildingView: BuildingView? = null
    var options: MapOptions = MapOptions.Builder().build()
}
