/*
 * Builds SetSegmentAnnotatorsUseCase over the AnnotationIncidentRepository resolved from the Koin
 * scope; GetSegmentAnnotatorsFlowUseCase takes the same repository type.
 */
package app.di3

import annotation.usecase.SetSegmentAnnotatorsUseCase
import incidents.AnnotationIncidentRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class SetSegmentAnnotatorsUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return SetSegmentAnnotatorsUseCase(
            annotationIncidentRepository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
