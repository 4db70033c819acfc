/*
 * Shows the block screen in a fragment that has no XML layout, building its whole view from
 * Compose.
 */
package taxi.tap30.passenger.feature.block.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.block.ui.BlockScreen
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

@StabilityInferred(parameters = 1)
class BlockFragment : LayoutlessBaseFragment() {
    /**
     * Returns a view from pureComposeProvider that renders BlockScreen; nothing from the bundle or
     * arguments is passed to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pureComposeProvider { BlockScreen() }
}
