package app.di7

import mivator.MivaTorGraph
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the graph with no dependencies; scope and parameters go unused.
 */
internal class NoOpDefinition : Function2<Scope, ParametersHolder, MivaTorGraph> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MivaTorGraph = MivaTorGraph()
}
