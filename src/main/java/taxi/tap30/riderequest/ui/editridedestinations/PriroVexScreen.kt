package taxi.tap30.riderequest.ui.editridedestinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ui.editdestination.EditDestinationMapArgs as PriroVexScreenArgs
import app.theme2.pureComposeProvider
import ridedestination.editnav.PriroVexNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class PriroVexScreen : LayoutlessBaseFragment() {

    /**
     * Resolved lazily from the fragment arguments on first access; reading it before arguments are
     * attached throws.
     */
    val navArgs: PriroVexScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProvider {
        // No XML layout; the whole view is this Compose content.
        PriroVexNavGraph(navArgs.data)
    }
}
