/*
 * Fragment that draws the redesigned payment UI entirely with Compose, returning a new ComposeView
 * from onCreateView.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui.redesignedpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class RedesignedPaymentScreen(
    override val layoutId: Int = -1,
) : BaseFragment() {

    /**
     * Does not call super, so the screen's view is this ComposeView, never a layout inflated from
     * layoutId.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RedesignedPaymentUi()
        }
    }
}
