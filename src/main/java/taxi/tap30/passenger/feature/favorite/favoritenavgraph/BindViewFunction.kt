/*
 * Wraps FavoriteListBinding.bind as a function object that turns an inflated favorite list view
 * into its binding.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import android.view.View
import databinding.FavoriteListBinding

class BindViewFunction : Function1<View, FavoriteListBinding> {
    override fun invoke(p1: View): FavoriteListBinding {
        return FavoriteListBinding.bind(p1)
    }
}
