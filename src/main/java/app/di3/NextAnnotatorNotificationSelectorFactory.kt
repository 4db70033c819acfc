/*
 * Builds NextAnnotatorNotificationSelector from StepNotificationsUseCase and
 * MarkAnnotatorAsTriggeredUseCase, both resolved by class from the Koin scope; the shown factories
 * build each of those over AnnotationIncidentRepository.
 */
package app.di3

import annotation.usecase.MarkAnnotatorAsTriggeredUseCase
import app.navigation.voice.NextAnnotatorNotificationSelector
import app.navigation.voice.StepNotificationsUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class NextAnnotatorNotificationSelectorFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        // The constructor's parameter names differ from the type names they receive, so match
        // arguments by type, not by name.
        return NextAnnotatorNotificationSelector(
            findAllStepNotificationsUseCase = p1.get<StepNotificationsUseCase>(StepNotificationsUseCase::class, null, null),
            markAnnotatorNotificationAsTriggeredUseCase = p1.get<MarkAnnotatorAsTriggeredUseCase>(MarkAnnotatorAsTriggeredUseCase::class, null, null),
        )
    }
}
