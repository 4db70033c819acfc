/*
 * Koin definition building a StickerViewModel from eight scope dependencies and returning it typed
 * as ViewModel.
 */
package app.di7

import androidx.lifecycle.ViewModel
import chat.ui.StickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TextViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The first argument is requested explicitly as a String, so it resolves whichever String
     * definition the scope holds, by type alone.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel = StickerViewModel(
            p1.get<String>(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
