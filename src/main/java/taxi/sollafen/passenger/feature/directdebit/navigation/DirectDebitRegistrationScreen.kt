/*
 * Shows the direct debit registration page in a fragment, building its view with
 * pureComposeProviderOldThemeWithNewToast and passing the screen state from navigation arguments
 * to DirectDebitRegistrationPage.
 */
package taxi.sollafen.passenger.feature.directdebit.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.theme.pureComposeProviderOldThemeWithNewToast
import app.navigation.graph.DirectDebitRegistrationArgs
import app.directdebit.di.DirectDebitRegistrationPage
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class DirectDebitRegistrationScreen : LayoutlessBaseFragment() {
    /**
     * Resolved lazily from the arguments bundle on first access, which happens inside
     * onCreateView.
     */
    private val args: DirectDebitRegistrationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProviderOldThemeWithNewToast {
        DirectDebitRegistrationPage(args.screenState)
    }
}
