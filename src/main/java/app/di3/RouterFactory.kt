/*
 * Constructs a DurationFormatter for Koin without resolving anything from the scope.
 */
package app.di3

import app.navigation.format.DurationFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DurationFormatterFactory: Scope.(ParametersHolder) -> Any = { DurationFormatter() }
