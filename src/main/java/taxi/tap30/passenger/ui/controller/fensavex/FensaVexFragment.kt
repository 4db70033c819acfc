package taxi.tap30.passenger.ui.controller.fensavex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import theme.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class FensaVexFragment : LayoutlessBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Compose content is wrapped into the returned View; container and saved state are not
        // used.
        return pureComposeProvider { FensaVexComposables.List01() }
    }

}
