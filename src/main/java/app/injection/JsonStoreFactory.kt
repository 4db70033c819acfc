/*
 * Creates a JsonStore from five scope lookups: the Android Context, a JsonStoreConfig, a Gson
 * instance, a JsonFormatter and the network monitor. Gson also comes from the scope, so this store
 * uses whichever Gson binding is registered, along with that binding's settings.
 */
package app.injection

import android.content.Context
import com.google.gson.Gson
import kotlin.Function2 as TwoArgFunction
import json.JsonFormatter
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import rideservice.JsonStore
import rideservice.JsonStoreConfig
import org.koin.core.scope.Scope as KoinScope

class JsonStoreFactory : TwoArgFunction<KoinScope, InjectionParameters, JsonStore> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): JsonStore {
        return JsonStore(
            context = scope.get(
                Context::class, null, null),
            config = scope.get(
                JsonStoreConfig::class, null, null),
            gson = scope.get(
                Gson::class, null, null),
            formatter = scope.get(
                JsonFormatter::class, null, null),
            networkMonitor = scope.get(
                NetworkMonitor::class, null, null)
        )
    }
}
