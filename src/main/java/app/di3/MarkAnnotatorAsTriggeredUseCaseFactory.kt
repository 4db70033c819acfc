/*
 * Constructs MarkAnnotatorAsTriggeredUseCase around the AnnotationIncidentRepository from the Koin
 * scope; NextAnnotatorNotificationSelectorFactory asks the scope for this use case's class.
 */
package app.di3

import annotation.usecase.MarkAnnotatorAsTriggeredUseCase
import incidents.AnnotationIncidentRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class MarkAnnotatorAsTriggeredUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return MarkAnnotatorAsTriggeredUseCase(
            annotationIncidentRepository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
