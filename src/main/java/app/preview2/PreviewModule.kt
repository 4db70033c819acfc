/*
 * Koin module that registers the preview screen's two view models and the factories for ETA
 * tooltips, route midpoints, annotations, incidents, polyline decoding and splash/PiP state. Each
 * entry hands Koin a provider object whose invoke builds the instance. Dependencies are resolved
 * only when an instance is requested, so the order of entries does not matter.
 */
package app.preview2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val previewModule: Module = module {
    // viewModel ties each instance to its owner's ViewModelStore, so it survives configuration
    // changes; onOptions(null) adds no definition options.
    viewModel(definition = PreviewViewModelProvider()).onOptions(null)
    viewModel(definition = PreviewSecondaryViewModelProvider()).onOptions(null)

    // Every non-view-model entry is a factory, so each injection gets a new instance and none is
    // kept as a single.
    factory(definition = RouteEtaTooltipsUseCaseProvider()).onOptions(null)
    factory(definition = SecondsToMinutesConverterProvider()).onOptions(null)
    factory(definition = SingleRouteMidpointUseCaseProvider()).onOptions(null)
    factory(definition = RouteDifferenceMidpointsUseCaseProvider()).onOptions(null)
    factory(definition = ThreeRouteMidpointsUseCaseProvider()).onOptions(null)
    factory(definition = FourRouteDifferenceMidpointsUseCaseProvider()).onOptions(null)

    factory(definition = RouteAnnotationMapperProvider()).onOptions(null)
    factory(definition = IncidentMapMarkersUseCaseProvider()).onOptions(null)
    factory(definition = PolylineDecoderProvider()).onOptions(null)

    factory(definition = GeoPointInterpolatorProvider()).onOptions(null)
    factory(definition = RouteIncidentMapperProvider()).onOptions(null)
    factory(definition = LegSegmentsMapperProvider()).onOptions(null)

    factory(definition = IsUserPassedSplashScreenUseCaseProvider()).onOptions(null)
    factory(definition = UpdateSplashScreenPassedUseCaseProvider()).onOptions(null)
    factory(definition = UpdatePipModeUseCaseProvider()).onOptions(null)
    factory(definition = GetPipModeStateUseCaseProvider()).onOptions(null)
}
