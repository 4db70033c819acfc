package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import metrics.MetricsViewModel
import xo.getSharedViewModel

internal class SharedMetricsProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * Resolves MetricsViewModel on every invocation, forwarding the nullable qualifier and
     * parameter supplier unchanged.
     */
    override fun invoke(): ViewModel =
        getSharedViewModel(fragment, qualifier, MetricsViewModel::class, parameters)
}
