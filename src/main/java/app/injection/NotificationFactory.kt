/*
 * Builds a NotificationService from the Android Context, a ConfigService and the ride history
 * repository. ConfigServiceFactory also builds ConfigService from RideHistoryRepository, so the
 * notification service and its config service both depend on the same repository type.
 */
package app.injection

import android.content.Context
import config.ConfigService
import kotlin.Function2 as TwoArgFunction
import notification.NotificationService
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository.RideHistoryRepository
import org.koin.core.scope.Scope as KoinScope

class NotificationFactory : TwoArgFunction<KoinScope, InjectionParameters, NotificationService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): NotificationService {
        return NotificationService(
            context = scope.get(
                Context::class, null, null),
            configService = scope.get(
                ConfigService::class, null, null),
            rideHistoryRepository = scope.get(
                RideHistoryRepository::class, null, null)
        )
    }
}
