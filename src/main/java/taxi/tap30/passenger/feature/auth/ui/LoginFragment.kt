/*
 * Hosts the login screen in Compose and ties its LoginViewModel to the auth navigation graph. An
 * AuthViewModelFactory from Koin builds the view model, which lives in the ViewModelStore of the
 * auth_nav_graph back stack entry. It therefore outlives this fragment for as long as that graph
 * stays on the back stack.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy

import compose.pureComposeProvider

import resources.R

import screen.LoginScreen

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

import viewmodel.AuthViewModelFactory
import viewmodel.LoginViewModel

class LoginFragment : LayoutlessBaseFragment() {
    /**
     * Holds the factory, not a view model, fetched once under a lock from the fragment's Koin
     * scope.
     */
    private val sharedViewModel: AuthViewModelFactory by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, LoginFragmentKoinViewModelProvider(this,qualifier = null,parameters = null)
    )

    // The login view model is scoped to the auth navigation graph.
    private val backStackEntryLazy = lazy(LoginFragmentBackStackEntryGetter(this, R.id.auth_nav_graph))

    /**
     * The store and extras getters share one lazy back stack entry, so the NavController is
     * queried once, and first access must come after the fragment has a NavController.
     */
    private val loginViewModel: LoginViewModel by createViewModelLazy(
        viewModelClass = LoginViewModel::class,
        storeProducer = LoginFragmentViewModelStoreGetter(backStackEntryLazy),
        extrasProducer = LoginFragmentCreationExtrasGetter(null,backStackEntryLazy),
        factoryProducer = { sharedViewModel }
    )

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? = pureComposeProvider {
      LoginScreen(loginViewModel)
    }

}
