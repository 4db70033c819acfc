/*
 * Builds GetLatestTraveledDistanceUseCase over the AnnotationIncidentRepository resolved from the
 * Koin scope, the same repository type the other annotation use cases in these factories take.
 */
package app.di3

import annotation.usecase.GetLatestTraveledDistanceUseCase
import incidents.AnnotationIncidentRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class GetLatestTraveledDistanceUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetLatestTraveledDistanceUseCase(
            annotationIncidentRepository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
