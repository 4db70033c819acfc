/*
 * Koin definition that instantiates EditDestinationOptionsGraph with no arguments, so neither the
 * scope nor the parameters holder is consulted.
 */
package app.di7

import editdestinationoptions.EditDestinationOptionsGraph
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NoOpDefinition : Function2<Scope, ParametersHolder, EditDestinationOptionsGraph> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EditDestinationOptionsGraph = EditDestinationOptionsGraph()
}
