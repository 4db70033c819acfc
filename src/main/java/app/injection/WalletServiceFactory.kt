/*
 * Creates a WalletService from a JsonStore and the app-config use case, both looked up by class.
 */
package app.injection

import appconfig.GetAppConfigUseCase
import functions.TwoArgFunction
import params.InjectionParameters
import rideservice.JsonStore
import scope.KoinScope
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
