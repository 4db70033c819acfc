/*
 * Gives Koin a fresh DeepLinkIntentFactory on each call; the factory has no constructor arguments
 * and needs no scope lookups.
 */
package app.di8

import app.navigation.credit.DeepLinkIntentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyComponentDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = DeepLinkIntentFactory()
}
