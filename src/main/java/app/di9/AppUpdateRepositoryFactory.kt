/*
 * Builds a RemoteAppRepository by resolving each of its six collaborators from the given Koin
 * scope; the resolution parameters are not used.
 */
package app.di9

import analytics4.AnalyticsEventLogger
import android.content.Context
import appconfig.AppConfigCache
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import announcement.RemoteAppRepository
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi

/**
 * Acts as a Koin definition function, and every invocation constructs a new repository.
 */
class AppUpdateRepositoryFactory : Function2<Scope, ParametersHolder, RemoteAppRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RemoteAppRepository = RemoteAppRepository(
        scope.get<AppUpdateApi>(),
        scope.get<Context>(),
        scope.get<AppApi>(),
        scope.get<Gson>(),
        scope.get<AppConfigCache>(),
        scope.get<AnalyticsEventLogger>()
    )
}
