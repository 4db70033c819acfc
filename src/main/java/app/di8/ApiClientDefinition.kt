/*
 * Builds a GpsUserLocationDataStore for Koin and resolves all five constructor dependencies from
 * the given scope on each invocation.
 */
package app.di8

import app.location6.GpsUserLocationDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiClientDefinition :

    Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin resolves each scope.get() by the type of the parameter it fills, so a missing binding
     * for any of the five makes Koin throw here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        GpsUserLocationDataStore(

            context = scope.get(),

            locationProvider = scope.get(),

            gson = scope.get(),

            gpsChecker = scope.get(),

            mainEventActionLogger = scope.get(),
        )
}
