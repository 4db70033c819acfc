/*
 * Function object that returns a route selector model's geometry, usable as a mapping lambda.
 */
package bottomsheetscaffold

import app.navigation.ui.NavigationRouteSelectorUiModel

object RouteGeometryMapper : (NavigationRouteSelectorUiModel) -> String {
    override fun invoke(it: NavigationRouteSelectorUiModel): String = it.geometry
}
