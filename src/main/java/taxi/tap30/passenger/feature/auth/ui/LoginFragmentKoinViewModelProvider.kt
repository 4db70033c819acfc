/*
 * Fetches AuthViewModelFactory from the Koin scope tied to the given component on each call,
 * passing through the optional qualifier and parameters; LoginFragment caches the result in a
 * lazy.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import viewmodel.AuthViewModelFactory

class LoginFragmentKoinViewModelProvider(val callbacks: ComponentCallbacks,private val qualifier: Qualifier?,private val parameters: ParametersDefinition?) : () -> AuthViewModelFactory {
    override fun invoke(): AuthViewModelFactory = callbacks.getKoinScope().get(AuthViewModelFactory::class, qualifier, parameters)
}
