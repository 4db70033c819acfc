/*
 * Builds GetNearestTriggerableAnnotatorUseCase from the step-notifications use case and the use
 * case that sets the latest segment annotator data, both resolved from the scope.
 */
package app.di3

import annotation.usecase.GetNearestTriggerableAnnotatorUseCase
import annotation.usecase.SetLatestSegmentAnnotatorDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.StepNotificationsUseCase

internal class SessionStoreFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val stepNotificationsUseCase = p1.get<Any>(StepNotificationsUseCase::class, null, null) as StepNotificationsUseCase
        val setLatestSegmentAnnotatorDataUseCase =
            p1.get<Any>(SetLatestSegmentAnnotatorDataUseCase::class, null, null) as SetLatestSegmentAnnotatorDataUseCase
        // The arguments follow the constructor's order: the notifications use case first, then the
        // annotator-data setter.
        return GetNearestTriggerableAnnotatorUseCase(stepNotificationsUseCase, setLatestSegmentAnnotatorDataUseCase)
    }
}
