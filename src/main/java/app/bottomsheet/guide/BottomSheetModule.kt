/*
 * Registers a Koin module holding one shared BottomSheetGuideState and a BottomSheetExpandTracker
 * created anew on each injection.
 */
package app.bottomsheet.guide

import org.koin.dsl.module
import ride.bottomsheet.discount.BottomSheetExpandTracker
import ride.guide.BottomSheetGuideState

fun bottomSheetModule() = module {

    single<BottomSheetGuideState> { BottomSheetGuideState() }

    factory<BottomSheetExpandTracker> {
        BottomSheetExpandTracker(bottomSheetGuideRepository = get())
    }
}
