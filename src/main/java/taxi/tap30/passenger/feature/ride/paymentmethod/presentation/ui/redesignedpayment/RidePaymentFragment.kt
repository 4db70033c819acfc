package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui.redesignedpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import navigator.FragmentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.payment.nav.RidePaymentNavGraph
import paymentviewmodel.RidePaymentViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import theme.PassengerNewTheme

/**
 * layoutId is -1 because no XML layout is inflated; onCreateView builds the whole UI as a
 * ComposeView instead.
 */
class RidePaymentFragment(override val layoutId: Int = -1) : BaseFragment() {

    private val fragmentNavigator: FragmentNavigator by inject()

    private val viewModel: RidePaymentViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            PassengerNewTheme {
                // The first callback finishes the hosting activity and does nothing if the
                // fragment is detached; the other three all open BNPL home.
                RidePaymentNavGraph(
                    { activity?.finish() },
                    { navigateToBnplHome() },
                    { navigateToBnplHome() },
                    { navigateToBnplHome() }
                )
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including coming back from the BNPL screen opened below, so the
        // view model reloads each time.
        viewModel.refresh()
    }

    private fun navigateToBnplHome() {
        fragmentNavigator.showFragment(
            requireActivity(),
            DeepLinkDestinations.BnplHome(false)
        )
    }
}
