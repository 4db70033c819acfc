/*
 * Creates a WalletService from a JsonStore and the app-config use case, both looked up by class.
 */
package app.injection

import app.config4.GetAppConfigUseCase
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import rideservice.JsonStore
import org.koin.core.scope.Scope as KoinScope
import wallet.WalletService

class WalletServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, WalletService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): WalletService {
        return WalletService(
            jsonStore = scope.get(
                JsonStore::class, null, null),
            getAppConfigUseCase = scope.get(
                GetAppConfigUseCase::class, null, null)
        )
    }
}
