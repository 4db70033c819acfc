/*
 * Koin definition that constructs a RideRedesignedBottomSheetTopBarViewModel from fourteen
 * scope-resolved dependencies and exposes it as a plain ViewModel.
 */
package app.di7

import androidx.lifecycle.ViewModel
import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreenViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each get() infers its type from the constructor parameter in the same position, so adding a
     * parameter needs one more get() here.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel = RideRedesignedBottomSheetTopBarViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
