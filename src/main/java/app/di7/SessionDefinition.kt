package app.di7

import app.lifecycle.BackgroundStateTracker as AppVisibilityTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One scope dependency resolved by type; a new tracker per invocation.
 */
internal class SessionDefinition : Function2<Scope, ParametersHolder, AppVisibilityTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppVisibilityTracker = AppVisibilityTracker(
            p1.get(),
        )
}
