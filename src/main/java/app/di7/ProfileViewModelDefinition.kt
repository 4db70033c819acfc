/*
 * Koin definition that builds a CoRiderJusticeViewModel from eight scope-resolved dependencies and
 * returns it typed as ViewModel, so callers of this function see only the base type.
 */
package app.di7

import androidx.lifecycle.ViewModel
import app.coriderjusticeui.CoRiderJusticeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel = CoRiderJusticeViewModel(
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
