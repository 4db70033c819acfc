/*
 * Hosts a Compose rating screen inside a fragment: the ride id from the navigation arguments goes
 * into a composable nav graph, and the fragment reacts to that graph's callbacks. Each submission
 * result picks the next step: close the host activity, swap this fragment for an app-store rating
 * destination, or open the tip activity for the same ride and then close. Back presses go to the
 * super app. Navigators are obtained from Koin injection.
 */
package taxi.tap30.passenger.feature.ride.rate.redesignedratescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bs.i_2
import z30.o_2
import c90.RedesignedNpsNavGraph
import c90.c_2
import e90.k_2
import z30.r_2
import lv.PassengerNewTheme
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.b_2 as DeepLinkDestination
import taxi.tap30.passenger.feature.ride.rate.b_2

class RedesignedNpsFragment : LayoutlessBaseFragment() {

    /**
     * Navigation arguments are read lazily, so the ride id is first resolved during composition,
     * when the graph is built.
     */
    private val args by navArgs<c_2>()

    val mainNavigator: o_2 by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerNewTheme {
                RedesignedNpsNavGraph(
                    rideId = args.rideId,
                    onOpenSafetyAssistant = this@RedesignedNpsFragment::navigateToSafetyConfirmation,
                    onNavigateUp = { finishActivity() },
                    onSubmit = { submissionResult ->
                        when (submissionResult) {
                            k_2.b_2 -> {
                                finishActivity()
                            }

                            k_2.a_2 -> {
                                with(findNavController()) {
                                    // Passing true also pops this fragment itself, so going back
                                    // from the rating destination does not return to this screen.
                                    popBackStack(r_2.redesignedNpsFragment, true)
                                    navigate(b_2.actionAppStoreRating())
                                }
                            }

                            k_2.c_2 -> {
                                // The tip screen is opened for the same ride id before the
                                // activity finishes, so it is what remains on screen.
                                mainNavigator.openEndRideTipActivity(
                                    requireActivity(),
                                    RideId(args.rideId)
                                )
                                finishActivity()
                            }

                            is k_2.d_2 -> TODO()
                        }
                    }
                )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The navigator is injected inside this method, so it is resolved only when a back press
        // happens, and the method always returns true.
        val superAppNavigator: o_2 by inject()
        superAppNavigator.navigateToSuperApp(requireActivity())
        return true
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun navigateToSafetyConfirmation() {
        val safetyNavigator: i_2 by inject()
        // The safety screen opens through the host activity, and this fragment stays in place.
        safetyNavigator.showFragment(
            requireActivity(),
            DeepLinkDestination.v_2
        )
    }

}
