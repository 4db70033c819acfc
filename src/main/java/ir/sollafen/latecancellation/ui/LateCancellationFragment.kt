package ir.sollafen.latecancellation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import cancellation.args.LateCancellationFragmentArgs
import dalneDex.screen.LateCancellationScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * The view comes only from onCreateView, which returns a Compose view.
 */
class LateCancellationFragment : LayoutlessBaseFragment() {
    /**
     * navArgs reads the fragment's arguments lazily, on first access, and throws if none were set.
     */
    private val args: LateCancellationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        LateCancellationScreen(args.dalneDex)
    }
}
