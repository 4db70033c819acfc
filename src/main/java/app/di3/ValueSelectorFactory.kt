/*
 * Creates a new ValueSelector with no constructor arguments, reading nothing from the Koin scope.
 */
package app.di3

import app.navigation.format.ValueSelector
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class ValueSelectorFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return ValueSelector()
    }
}
