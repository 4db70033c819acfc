/*
 * Hosts the BNPL flow in a fragment without an XML layout. onCreateView returns a Compose-backed
 * view that draws BNPLNavGraph, passing it the onboarding flag from the navigation arguments and
 * asking for the old theme.
 */
package taxi.tap30.passenger.feature.bnpl.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import args.BNPLArgs
import bnpl.navigation.BNPLNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import theme.pureComposeProviderOldThemeWithNewToast

class BNPLScreen : LayoutlessBaseFragment() {

    /**
     * Read lazily from the fragment arguments, so it is first resolved when onCreateView builds
     * the graph.
     */
    private val navArgs: BNPLArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return pureComposeProviderOldThemeWithNewToast {
            BNPLNavGraph(
                seenOnBoarding = navArgs.seenOnBoarding,
                withOldTheme = true
            )
        }
    }

}
