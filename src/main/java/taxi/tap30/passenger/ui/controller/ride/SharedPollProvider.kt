package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import rideextras.PollViewModel
import xo.getSharedViewModel

internal class SharedPollProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * Same pattern as the other shared providers, differing only in resolving PollViewModel.
     */
    override fun invoke(): ViewModel =
        getSharedViewModel(fragment, qualifier, PollViewModel::class, parameters)
}
