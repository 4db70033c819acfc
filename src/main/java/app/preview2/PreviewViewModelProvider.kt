/*
 * Koin definition for PreviewViewModel that pulls its twenty constructor dependencies from the
 * scope by inferred type, with no qualifiers or parameters.
 */
package app.preview2

import bottomsheetscaffold.PreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreviewViewModelProvider : Function2<Scope, ParametersHolder, PreviewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PreviewViewModel {
        // The arguments are named, so reordering them is harmless. Each get still takes its target
        // from the parameter's declared type, and a missing definition throws when the view model
        // is first created. The four dependencies of the secondary view model are requested here
        // as well.
        return PreviewViewModel(
            getRoutesFlowUseCase = p1.get(null, parameters = null),
            getTurnIconUseCase = p1.get(null, parameters = null),
            synthesizeDistanceUseCase = p1.get(null, parameters = null),
            getRoutingDestinationFlowUseCase = p1.get(null, parameters = null),
            setActiveRouteIndexUseCase = p1.get(null, parameters = null),
            calculateEtaToolTipsOnRouteUseCase = p1.get(null, parameters = null),
            setAnnotatorsWithNavigationRoutesUseCase = p1.get(null, parameters = null),
            getIncidentMapMarkersUseCase = p1.get(null, parameters = null),
            getRoutingOriginUseCase = p1.get(null, parameters = null),
            getUserLocationFlowUseCase = p1.get(null, parameters = null),
            resolveRoutePointUseCase = p1.get(null, parameters = null),
            fetchRoutesUseCase = p1.get(null, parameters = null),
            swapOriginAndDestinationUseCase = p1.get(null, parameters = null),
            getGpsStatusUseCase = p1.get(null, parameters = null),
            getReverseUseCase = p1.get(null, parameters = null),
            getLastAppLogsConfigUseCase = p1.get(null, parameters = null),
            addLogActionLoggerUseCase = p1.get(null, parameters = null),
            getActiveTripIdUseCase = p1.get(null, parameters = null),
            getVoiceModeFlowUseCase = p1.get(null, parameters = null),
            coroutineDispatcherProvider = p1.get(null, parameters = null)
        )
    }
}
