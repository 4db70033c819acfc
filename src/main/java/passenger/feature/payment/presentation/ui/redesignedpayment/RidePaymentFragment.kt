package passenger.feature.payment.presentation.ui.redesignedpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeui.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class RidePaymentFragment : LayoutlessBaseFragment() {

    /**
     * There is no XML layout; the view is a Compose host showing NewPaymentScreen inside
     * PaymentAppTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider { PaymentAppTheme { NewPaymentScreen() } }
}
