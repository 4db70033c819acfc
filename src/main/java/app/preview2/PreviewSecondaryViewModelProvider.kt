/*
 * Koin definition, registered through viewModel in previewModule, that builds
 * RoutingFromCurrentLocationErrorViewModel. Its log config, log action logger, active trip id and
 * dispatcher provider are each resolved from the scope by inferred type.
 */
package app.preview2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import routingerror.RoutingFromCurrentLocationErrorViewModel

class PreviewSecondaryViewModelProvider : Function2<Scope, ParametersHolder, RoutingFromCurrentLocationErrorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RoutingFromCurrentLocationErrorViewModel {
        return RoutingFromCurrentLocationErrorViewModel(
            getLastAppLogsConfigUseCase = p1.get(null, parameters = null),
            addLogActionLoggerUseCase = p1.get(null, parameters = null),
            getActiveTripIdUseCase = p1.get(null, parameters = null),
            coroutineDispatcherProvider = p1.get(null, parameters = null)
        )
    }
}
