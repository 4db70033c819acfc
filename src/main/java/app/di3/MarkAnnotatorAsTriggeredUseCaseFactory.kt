package app.di3

import annotation.usecase.MarkAnnotatorAsTriggeredUseCase
import repository.AnnotationIncidentRepository
import n70.a_2
import scope.b_2
import compose.n

/**
 * NextAnnotatorNotificationSelectorFactory looks this up. It is built over
 * AnnotationIncidentRepository, passed as repository.
 */
class MarkAnnotatorAsTriggeredUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return MarkAnnotatorAsTriggeredUseCase(
            repository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
