/*
 * Assembles IncidentInfoProvider from three dependencies resolved by class in the Koin scope, so
 * all three definitions must be reachable before this runs.
 */
package app.di3

import annotation.usecase.GetNearestTriggerableAnnotatorUseCase
import annotation.usecase.IncidentInfoProvider
import annotation.usecase.PendingConfirmationUseCase
import app.navigation.format.DistanceFormatter
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class IncidentInfoProviderFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        // Parameter names differ from the types bound to them: getNearestAheadAnnotationUseCase
        // gets GetNearestTriggerableAnnotatorUseCase, synthesizeDistanceUseCase gets
        // DistanceFormatter, getLatestPassedIncidentUseCase gets PendingConfirmationUseCase.
        return IncidentInfoProvider(
            getNearestAheadAnnotationUseCase = p1.get<GetNearestTriggerableAnnotatorUseCase>(GetNearestTriggerableAnnotatorUseCase::class, null, null),
            synthesizeDistanceUseCase = p1.get<DistanceFormatter>(DistanceFormatter::class, null, null),
            getLatestPassedIncidentUseCase = p1.get<PendingConfirmationUseCase>(PendingConfirmationUseCase::class, null, null),
        )
    }
}
