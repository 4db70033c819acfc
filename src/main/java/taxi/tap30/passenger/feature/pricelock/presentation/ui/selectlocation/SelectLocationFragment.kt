/*
 * Hosts a Compose select-location navigation graph as the fragment's whole view, passing it the
 * origin flag read from the navigation arguments.
 */
package taxi.tap30.passenger.feature.pricelock.presentation.ui.selectlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import locationselection.SelectLocationArgs
import selectlocation.SelectLocationNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SelectLocationFragment : LayoutlessBaseFragment() {

    /**
     * Despite its name, this holds the navigation arguments, not a view model.
     */
    val viewModel by navArgs<SelectLocationArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            SelectLocationNavGraph(viewModel.isOrigin)
        }
    }
}
