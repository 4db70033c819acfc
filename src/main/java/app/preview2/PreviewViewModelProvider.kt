package app.preview2

import bottomsheetscaffold.PreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves twenty dependencies by type with no qualifier, in the order the named arguments are
 * written. The first one that cannot be resolved aborts creation of the view model.
 */
class PreviewViewModelProvider : Function2<Scope, ParametersHolder, PreviewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PreviewViewModel {
        // valueLoader, actionExecutor, textProvider and dispatcherProvider also go into
        // RoutingFromCurrentLocationErrorViewModel. They are shared only if their definitions are
        // singles.
        return PreviewViewModel(
            getRoutesUseCase = p1.get(null, parameters = null),
            turnIconResolver = p1.get(null, parameters = null),
            distanceFormatter = p1.get(null, parameters = null),
            getDestinationCoordinatesUseCase = p1.get(null, parameters = null),
            setActiveRouteIndexUseCase = p1.get(null, parameters = null),
            routeEtaTooltipsUseCase = p1.get(null, parameters = null),
            routeAnnotationMapper = p1.get(null, parameters = null),
            incidentMapMarkersUseCase = p1.get(null, parameters = null),
            getOriginCoordinatesUseCase = p1.get(null, parameters = null),
            getUserLocationFlowUseCase = p1.get(null, parameters = null),
            valueSelector = p1.get(null, parameters = null),
            fetchRoutesUseCase = p1.get(null, parameters = null),
            swapOriginAndDestinationUseCase = p1.get(null, parameters = null),
            getGpsStatusUseCase = p1.get(null, parameters = null),
            getReverseUseCase = p1.get(null, parameters = null),
            valueLoader = p1.get(null, parameters = null),
            actionExecutor = p1.get(null, parameters = null),
            textProvider = p1.get(null, parameters = null),
            getVoiceModeFlowUseCase = p1.get(null, parameters = null),
            dispatcherProvider = p1.get(null, parameters = null)
        )
    }
}
