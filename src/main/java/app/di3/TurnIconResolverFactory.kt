package app.di3

import app.navigation.format.TurnIconResolver
import n70.a_2
import scope.b_2
import compose.n

/**
 * TurnIconResolver takes no dependencies, so each call returns a fresh instance.
 */
class TurnIconResolverFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return TurnIconResolver()
    }
}
