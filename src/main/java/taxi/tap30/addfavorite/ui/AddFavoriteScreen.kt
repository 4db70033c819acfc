/*
 * Fragment that builds no XML layout: onCreateView returns Compose content from
 * pureComposeProvider, which shows AddFavoriteNavGraph fed with the data from this screen's
 * navigation arguments.
 */
package taxi.tap30.addfavorite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addfavorite.AddFavoriteScreenArgs
import androidx.navigation.fragment.navArgs
import addfavorite.navgraph.AddFavoriteNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import app.theme2.pureComposeProvider

class AddFavoriteScreen : LayoutlessBaseFragment() {

    /**
     * Resolved lazily from the fragment's arguments bundle on first access, which here happens
     * inside the composable.
     */
    val args: AddFavoriteScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        return pureComposeProvider {
            AddFavoriteNavGraph(cto = args.data)
        }

    }

}
