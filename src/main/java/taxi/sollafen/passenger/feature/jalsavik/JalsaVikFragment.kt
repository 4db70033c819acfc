package taxi.sollafen.passenger.feature.jalsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import directdebit.hub.JalsaVikFragmentArgs
import directdebit.hub.JalsaVikNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class JalsaVikFragment : LayoutlessBaseFragment() {
    /**
     * Read lazily from the fragment's arguments on first use.
     */
    private val args: JalsaVikFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        pureComposeProvider {
            // The nested graph receives only the available direct-debit types from the arguments.
            JalsaVikNavGraph(args.directDebitAvailableTypes)
        }
}
