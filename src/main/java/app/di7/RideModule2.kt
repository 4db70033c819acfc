@file:JvmName("RideModuleKt2")

package app.di7

import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import app.zalnotra.RenvaTraViewModel
import chat.ui.StickerViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.ResetEditedRideSettingsUseCase
import ride.presentation.BaseDriverInfoMapper
import ride.presentation.IntFlowSource

/**
 * The in-ride bindings, built from the ride definitions in this package, with the ride data store.
 */
fun rideModule(): List<Module> = listOf<Module>(
    module {
        factory(definition = ActionDefinition()) bind BaseDriverInfoMapper::class
        single(definition = ChainDefinition())
        factory(definition = ComposeActionDefinition()) bind IntFlowSource::class
        factory(definition = CompositeDefinition())
        single(definition = CounterWrapperDefinition())
        factory(definition = DetailWrapperDefinition())
        single(definition = FeedWrapperDefinition())
        single(definition = ItemWrapperDefinition())
        single(definition = ListWrapperDefinition())
        single(definition = LocalStateStoreDefinition())
        factory(definition = ModelWrapperDefinition()) bind ResetEditedRideSettingsUseCase::class
        single(definition = NoOpDefinition())
        single(definition = PairDefinition())
        single(definition = PlaceholderDefinition()) bind GetRideAddressesUseCase::class
        viewModel<RenvaTraViewModel> { ProfileViewModelDefinition().invoke(this, it) as RenvaTraViewModel }
        factory(definition = RouterDefinition())
        viewModel<RideRedesignedBottomSheetTopBarViewModel> { ScreenViewModelDefinition().invoke(this, it) as RideRedesignedBottomSheetTopBarViewModel }
        single(definition = SessionDefinition())
        single(definition = StubDefinition())
        viewModel<StickerViewModel> { TextViewModelDefinition().invoke(this, it) as StickerViewModel }
    },
    rideDataStoreModule(),
)
