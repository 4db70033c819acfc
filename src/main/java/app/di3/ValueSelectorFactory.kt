package app.di3

import app.navigation.format.ValueSelector
import n70.a_2
import scope.b_2
import compose.n

/**
 * No dependencies are looked up, so every call returns a new ValueSelector.
 */
class ValueSelectorFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return ValueSelector()
    }
}
