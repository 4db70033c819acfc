/*
 * Defines four ready-made bundles of factories that supply the in-ride bottom sheet's height
 * source, texts, driver info mapper and content for cab, line, bike delivery and car delivery
 * rides. Each bundle stores lambdas rather than instances, so Koin lookups happen only when a
 * consumer invokes a factory, not when the companion is first touched. The private provider
 * functions do those lookups against the root scope. Each lookup is keyed by a concrete class and
 * typed as the interface the field expects. RideServiceUiModelProvider chooses one bundle per
 * ride.
 */
package app.ride.service

import inride.ui.DriverInfoUseCase
import inride.ui.GetCabRideBottomSheetContentUseCase
import inride.ui.InRideSheetStateUseCase
import inride.ui.NoWaitingTimeRideState
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import ride.delivery.DeliveryBottomSheetContentProvider
import ride.delivery.DeliveryBottomSheetHeightProvider
import ride.delivery.DeliveryDriverInfoUiModelProvider
import ride.presentation.BaseDriverInfoMapper
import ride.presentation.IntFlowSource
import ride.presentation.RideItemsProvider
import ride.presentation.RideServiceTextProvider

/**
 * Every call to a field runs its lookup again, so the returned object has whatever lifetime Koin
 * gives that definition.
 */
class RideServiceUiModels(
    val getRideBottomSheetHeightUseCase: () -> IntFlowSource,
    val getRideServiceTextProvider: () -> RideServiceTextProvider,
    val getDriverInfoUiModelUseCase: () -> BaseDriverInfoMapper,
    val getRideBottomSheetContentUseCase: () -> RideItemsProvider
) {
    /**
     * Properties initialize from top to bottom, so cabRideServiceUiModel must stay above
     * lineRideServiceUiModel, which reads its lambdas. If it were moved lower, the line bundle
     * would receive uninitialized null lambdas.
     */
    companion object Instances : KoinComponent {
        val cabRideServiceUiModel = RideServiceUiModels(
            getRideBottomSheetHeightUseCase = { provideCabRideHeightUseCase() },
            getRideServiceTextProvider = { provideCabRideTextProvider() },
            getDriverInfoUiModelUseCase = { provideCabRideDriverInfoUseCase() },
            getRideBottomSheetContentUseCase = { provideCabRideContentUseCase() }
        )
        /**
         * Line rides reuse the cab height, text and driver-info factories and differ only in
         * bottom sheet content.
         */
        val lineRideServiceUiModel = RideServiceUiModels(
            getRideBottomSheetHeightUseCase = cabRideServiceUiModel.getRideBottomSheetHeightUseCase,
            getRideServiceTextProvider = cabRideServiceUiModel.getRideServiceTextProvider,
            getDriverInfoUiModelUseCase = cabRideServiceUiModel.getDriverInfoUiModelUseCase,
            getRideBottomSheetContentUseCase = { provideLineRideContentUseCase() }
        )
        val bikeDeliveryRideServiceUiModel = RideServiceUiModels(
            getRideBottomSheetHeightUseCase = { provideBikeDeliveryHeightUseCase() },
            getRideServiceTextProvider = { provideBikeDeliveryTextProvider() },
            getDriverInfoUiModelUseCase = { provideBikeDeliveryDriverInfoUseCase() },
            getRideBottomSheetContentUseCase = { provideBikeDeliveryContentUseCase() }
        )
        /**
         * Car delivery resolves exactly the same classes and text object as bike delivery, so the
         * two bundles differ only in being separate instances.
         */
        val carDeliveryRideServiceUiModel = RideServiceUiModels(
            getRideBottomSheetHeightUseCase = { provideCarDeliveryHeightUseCase() },
            getRideServiceTextProvider = { provideCarDeliveryTextProvider() },
            getDriverInfoUiModelUseCase = { provideCarDeliveryDriverInfoUseCase() },
            getRideBottomSheetContentUseCase = { provideCarDeliveryContentUseCase() }
        )

        /**
         * Koin looks up the definition registered for DeliveryBottomSheetHeightProvider and
         * returns it as IntFlowSource, so that definition must implement IntFlowSource.
         */
        private fun provideBikeDeliveryHeightUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<IntFlowSource>(
            DeliveryBottomSheetHeightProvider::class, null, null
        )

        /**
         * Texts come from a fixed object, with no Koin lookup.
         */
        private fun provideBikeDeliveryTextProvider(
        ) = RideServiceTextProvider.DeliveryRideServiceTexts

        private fun provideBikeDeliveryDriverInfoUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<BaseDriverInfoMapper>(
            DeliveryDriverInfoUiModelProvider::class, null, null
        )

        private fun provideBikeDeliveryContentUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<RideItemsProvider>(
            DeliveryBottomSheetContentProvider::class, null, null
        )

        private fun provideCabRideHeightUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<IntFlowSource>(
            InRideSheetStateUseCase::class, null, null
        )

        private fun provideCabRideTextProvider(
        ) = RideServiceTextProvider.CabRideServiceTexts

        private fun provideCabRideDriverInfoUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<BaseDriverInfoMapper>(
            DriverInfoUseCase::class, null, null
        )

        /**
         * Cab content comes from GetCabRideBottomSheetContentUseCase, while both delivery bundles
         * use DeliveryBottomSheetContentProvider instead.
         */
        private fun provideCabRideContentUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<RideItemsProvider>(
            GetCabRideBottomSheetContentUseCase::class, null, null
        )

        private fun provideCarDeliveryTextProvider(
        ) = RideServiceTextProvider.DeliveryRideServiceTexts

        private fun provideCarDeliveryDriverInfoUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<BaseDriverInfoMapper>(
            DeliveryDriverInfoUiModelProvider::class, null, null
        )

        private fun provideCarDeliveryContentUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<RideItemsProvider>(
            DeliveryBottomSheetContentProvider::class, null, null
        )

        private fun provideCarDeliveryHeightUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<IntFlowSource>(
            DeliveryBottomSheetHeightProvider::class, null, null
        )

        /**
         * Line content is keyed by NoWaitingTimeRideState, which must therefore be registered as a
         * RideItemsProvider.
         */
        private fun provideLineRideContentUseCase(
        ) = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<RideItemsProvider>(
            NoWaitingTimeRideState::class, null, null
        )
    }
}
