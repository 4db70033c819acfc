/*
 * Shows a Compose force-update screen fed by the forceUpdate value from this fragment's navigation
 * arguments.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import composeview.pureComposeProvider
import forceupdate.ForceUpdateScreen
import splash.ForceUpdateFragmentArgs
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class ForceUpdateFragment : LayoutlessBaseFragment() {

    /**
     * Holds the parsed navigation arguments, built lazily on first read. That read throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val forceUpdateViewModel: ForceUpdateFragmentArgs by NavArgsLazy(
        ForceUpdateFragmentArgs::class,
        ForceUpdateArguments(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        ForceUpdateScreen(forceUpdateViewModel.forceUpdate)
    }
}
