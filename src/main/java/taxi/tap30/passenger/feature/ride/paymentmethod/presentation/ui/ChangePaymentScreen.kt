/*
 * Hosts the Compose payment flow inside a fragment: onCreateView builds a ComposeView that renders
 * PaymentNavGraph under PassengerTheme and wires its callbacks to the fragment. Finishing a
 * payment opens the payment deep-link destination through FragmentNavigator, opening credit goes
 * through MainNavigator, and completion or back closes the host activity. Both navigators come
 * from Koin and are resolved only on first use.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.t_2
import androidx.lifecycle.viewmodel.CreationExtras

import navigation.FragmentNavigator
import navigation.MainNavigator

import org.koin.java.KoinJavaComponent

import paymentnavigation.PaymentNavGraph

import app.theme2.PassengerTheme

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations

class ChangePaymentScreen : BaseFragment() {

    // The root scope is resolved when the fragment is created, the navigator on first use
    val fragmentNavigator: FragmentNavigator by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            rootScope.get<FragmentNavigator>()
        }
    }

    val mainNavigator: MainNavigator by KoinJavaComponent.inject(MainNavigator::class.java)
    /**
     * Used as onFinishPayment. The flag goes unchanged into the Payment destination, and
     * requireActivity throws if the fragment is detached when this runs.
     */
    fun navigateToDeepLink(selectedPaymentMethod: Boolean) {
        fragmentNavigator.showFragment(
            activity = requireActivity(),
            destination = DeepLinkDestinations.Payment(selectedPaymentMethod),
        )
    }

    override fun getLayoutId(): Int {
        // No layout; the view is built in onCreateView
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    // openCredit passes the graph's argument to MainNavigator with false as the
                    // third argument. Both finish callbacks do nothing when the fragment has no
                    // activity.
                    PaymentNavGraph(
                        onFinishPayment = ::navigateToDeepLink,
                        openCredit = {
                            mainNavigator.openCredit(requireActivity(), it, false)
                        },
                        onFragmentComplete = { activity?.finish() },
                        onBackClick = { activity?.finish() },
                    )
                }
            }
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return t_2.a(this)
    }
}
