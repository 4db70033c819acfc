/*
 * Hosts the direct debit hub as a fragment whose Compose view, built by pureComposeProvider, runs
 * DirectDebitHubNavGraph with the available debit types taken from navigation arguments.
 */
package taxi.sollafen.passenger.feature.directdebithub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import directdebit.hub.DirectDebitHubFragmentArgs
import directdebit.hub.DirectDebitHubNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class DirectDebitHubFragment : LayoutlessBaseFragment() {
    /**
     * Lazily resolved from the arguments bundle the first time onCreateView reads it.
     */
    private val args: DirectDebitHubFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        pureComposeProvider {
            DirectDebitHubNavGraph(args.directDebitAvailableTypes)
        }
}
