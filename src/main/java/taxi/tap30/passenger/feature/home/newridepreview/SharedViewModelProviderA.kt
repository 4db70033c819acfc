package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import ep.Qualifier
import ro.getSharedViewModel

private class SharedViewModelProviderA(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<TorvaVexViewModel> {
    /**
     * Each invoke looks it up through getSharedViewModel with the stored qualifier and parameters.
     */
    override fun invoke(): TorvaVexViewModel =
        fragment.getSharedViewModel(qualifier, TorvaVexViewModel::class, parameters)
}
