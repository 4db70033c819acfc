/*
 * Binds an already inflated view to a SearchViewBinding and can be passed wherever a (View) ->
 * SearchViewBinding function is expected.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import databinding.SearchViewBinding

object BindingFactory : Function1<View, SearchViewBinding> {
    override fun invoke(it: View): SearchViewBinding {
        return SearchViewBinding.bind(it)
    }
}
