package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import rideextras.TripViewModel
import xo.getSharedViewModel

internal class SharedTripProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * The qualifier and parameter supplier are nullable and forwarded as is to resolve
     * TripViewModel.
     */
    override fun invoke(): ViewModel = getSharedViewModel(fragment, qualifier, TripViewModel::class, parameters)
}
