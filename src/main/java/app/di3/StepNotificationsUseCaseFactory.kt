package app.di3

import app.navigation.voice.StepNotificationsUseCase
import repository.AnnotationIncidentRepository
import n70.a_2
import scope.b_2
import compose.n

/**
 * NextAnnotatorNotificationSelectorFactory consumes this. Its only dependency is
 * AnnotationIncidentRepository.
 */
class StepNotificationsUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return StepNotificationsUseCase(
            repository = p1.get<AnnotationIncidentRepository>(AnnotationIncidentRepository::class, null, null),
        )
    }
}
