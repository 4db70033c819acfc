/*
 * Resolves a SheetViewModel from the given store owner through xo.getViewModel and passes the
 * optional qualifier and parameters through unchanged, so callers receive it typed only as
 * ViewModel.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import mapsheet.SheetViewModel
import xo.getViewModel

internal class ViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        getViewModel(owner, qualifier, SheetViewModel::class, parameters)
}
