package app.di3

import annotation.usecase.GetSegmentAnnotatorsFlowUseCase
import repository.AnnotationIncidentRepository
import n70.a_2
import scope.b_2
import compose.n

/**
 * Built over AnnotationIncidentRepository, the same dependency type that
 * SetSegmentAnnotatorsUseCase takes.
 */
class GetSegmentAnnotatorsFlowUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetSegmentAnnotatorsFlowUseCase(
            repository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
