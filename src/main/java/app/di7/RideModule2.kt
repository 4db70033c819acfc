@file:JvmName("RideModuleKt2")

package app.di7

import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import app.zalnotra.RenvaTraViewModel
import chat.ui.StickerViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The in-ride bindings, built from the ride definitions in this package, with the ride data store.
 */
fun rideModule(): List<Module> = listOf<Module>(
    module {
        factory(definition = ActionDefinition())
        single(definition = ChainDefinition())
        factory(definition = ComposeActionDefinition())
        factory(definition = CompositeDefinition())
        single(definition = CounterWrapperDefinition())
        factory(definition = DetailWrapperDefinition())
        single(definition = FeedWrapperDefinition())
        single(definition = ItemWrapperDefinition())
        single(definition = ListWrapperDefinition())
        single(definition = LocalStateStoreDefinition())
        factory(definition = ModelWrapperDefinition())
        single(definition = NoOpDefinition())
        single(definition = PairDefinition())
        single(definition = PlaceholderDefinition())
        viewModel<RenvaTraViewModel> { ProfileViewModelDefinition().invoke(this, it) as RenvaTraViewModel }
        factory(definition = RouterDefinition())
        viewModel<RideRedesignedBottomSheetTopBarViewModel> { ScreenViewModelDefinition().invoke(this, it) as RideRedesignedBottomSheetTopBarViewModel }
        single(definition = SessionDefinition())
        single(definition = StubDefinition())
        viewModel<StickerViewModel> { TextViewModelDefinition().invoke(this, it) as StickerViewModel }
    },
    rideDataStoreModule(),
)
