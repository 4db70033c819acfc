/*
 * Constructs a DistanceFormatter for Koin without drawing any dependencies from the scope.
 */
package app.di3

import app.navigation.format.DistanceFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DistanceFormatterFactory: Scope.(ParametersHolder) -> Any = { DistanceFormatter() }
