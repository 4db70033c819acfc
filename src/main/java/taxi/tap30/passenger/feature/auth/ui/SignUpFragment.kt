/*
 * Shows the sign-up Compose screen inside a fragment and gives it a SignUpViewModel shared across
 * the auth navigation graph, built by a factory that the Koin scope supplies on first use.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.navGraphViewModels

import authnavigation.R

import org.koin.android.ext.android.getKoinScope

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

import composeprovider.pureComposeProvider

import signupui.SignUpScreen

import signup.SignUpViewModel
import signup.SignUpViewModelFactory

class SignUpFragment : LayoutlessBaseFragment() {

    /**
     * Scoping to auth_nav_graph lets every fragment in that graph get the same instance while the
     * graph stays on the back stack.
     */
    private val viewModel by navGraphViewModels<SignUpViewModel>(R.id.auth_nav_graph) {
        viewModelFactory.value
    }

    /**
     * Declared after viewModel, yet set by first access, since the delegate's factory lambda runs
     * only then.
     */
    private val viewModelFactory = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SignUpViewModelFactory>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider(
            this
        ) {
            SignUpScreen(viewModel)
        }
    }
}
