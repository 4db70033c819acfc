/*
 * Assembles PendingConfirmationUseCase from four use cases resolved by class in the Koin scope:
 * two annotation use cases, built over AnnotationIncidentRepository by their factories, and two
 * confirmation-distance use cases from the usecase package.
 */
package app.di3

import annotation.usecase.GetLatestPreviousStepNotificationUseCase
import annotation.usecase.GetLatestTraveledDistanceUseCase
import annotation.usecase.PendingConfirmationUseCase
import usecase.GetConfirmationDistanceUseCase
import usecase.GetSpeedBumpConfirmationDistanceUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class PendingConfirmationUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        // Kotlin evaluates these arguments in the order written, so the first missing definition
        // stops construction; getInRideCrowdsourcingConfirmationDistanceUseCase receives
        // GetConfirmationDistanceUseCase.
        return PendingConfirmationUseCase(
            getLatestPreviousStepNotificationUseCase = p1.get<GetLatestPreviousStepNotificationUseCase>(GetLatestPreviousStepNotificationUseCase::class, null, null),
            getLatestTraveledDistanceUseCase = p1.get<GetLatestTraveledDistanceUseCase>(GetLatestTraveledDistanceUseCase::class, null, null),
            getInRideCrowdsourcingConfirmationDistanceUseCase = p1.get<GetConfirmationDistanceUseCase>(GetConfirmationDistanceUseCase::class, null, null),
            getSpeedBumpConfirmationDistanceUseCase = p1.get<GetSpeedBumpConfirmationDistanceUseCase>(GetSpeedBumpConfirmationDistanceUseCase::class, null, null),
        )
    }
}
