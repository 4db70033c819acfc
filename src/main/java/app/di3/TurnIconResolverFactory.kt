/*
 * Returns a new TurnIconResolver that takes no dependencies, so nothing is resolved from the Koin
 * scope or its parameters.
 */
package app.di3

import app.navigation.format.TurnIconResolver
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class TurnIconResolverFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return TurnIconResolver()
    }
}
