/*
 * Hosts the favorite list screen in a fragment with no layout file, building its whole view from
 * Compose content with the old theme and the new toast style.
 */
package taxi.tap30.passenger.feature.favorite.ui.favoritenavgraph.favoritelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.theme.pureComposeProviderOldThemeWithNewToast
import favoritelist.FavoriteListScreenContent
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class FavoriteListFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProviderOldThemeWithNewToast {
            // The screen gets pressBackOnActivity as a function reference to call when it wants to
            // leave.
            FavoriteListScreenContent(::pressBackOnActivity)
        }
    }
}
