/*
 * On each call, builds b_2.parametersOf from the sheet view model resolved from the lazy, a
 * LocationCallback for this screen and a FalseProvider.
 */
package taxi.tap30.passenger.ui.controller.ride

import jp.a_2
import jp.b_2
import mapsheet.SheetViewModel

internal class ParametersProvider(private val lazyViewModel:Lazy<SheetViewModel>,private val screen: InRideLegacyScreen) : () -> a_2 {
    override fun invoke() =
        b_2.parametersOf(InRideLegacyScreen.resolveSheetViewModel(lazyViewModel), LocationCallback(screen),FalseProvider())
}
