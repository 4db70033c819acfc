/*
 * Assembles AdViewModel from six scope lookups: ride details, an ad source, ad configuration, an
 * ad repository, an ad tracker and the dispatcher provider, each resolved by class alone.
 */
package app.injection

import adconfig.AdConfig
import adrepository.AdRepository
import ads.AdViewModel
import adsource.AdSource
import adtracking.AdTracker
import androidx.lifecycle.ViewModel
import app.dispatch.DispatcherProvider
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import ridedetails.RideDetailsHandler
import org.koin.core.scope.Scope as KoinScope

class AdViewModelFactory : TwoArgFunction<KoinScope, InjectionParameters, ViewModel> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ViewModel {
        return AdViewModel(
            rideDetailsHandler = scope.get(
                RideDetailsHandler::class, null, null),
            adSource = scope.get(
                AdSource::class, null, null),
            adConfig = scope.get(
                AdConfig::class, null, null),
            adRepository = scope.get(
                AdRepository::class, null, null),
            adTracker = scope.get(
                AdTracker::class, null, null),
            dispatchers = scope.get(
                DispatcherProvider::class, null, null)
        )
    }
}
