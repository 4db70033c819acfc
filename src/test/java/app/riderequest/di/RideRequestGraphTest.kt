package app.riderequest.di

import taxi.tap30.passenger.launcher.ApplicationCase
import app.multiservice.selection.MultipleRequestSelectionViewModel
import app.ride.request.ScreenState
import editdestinationoptions.EditDestinationOptionsGraph
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import share.route.NavGraphProvider
import riderequest.viewmodel.SelectLocationViewModel
import ridepreview.usecase.IsServiceOptionsEnabledUseCase

/**
 * What the ride-request screens ask the started graph for: the origin and destination screen's view model,
 * the ride options page's destination sheet and options rule and the finding screen's service picker.
 */
class RideRequestGraphTest : ApplicationCase() {

    @Test
    fun rideRequestScreensResolveWhatTheyAskFor() {
        val koin = GlobalContext.get()
        koin.get<SelectLocationViewModel> { parametersOf(ScreenState.Origin) }
        assertTrue(koin.get<NavGraphProvider>() is EditDestinationOptionsGraph)
        koin.get<IsServiceOptionsEnabledUseCase>()
        koin.get<MultipleRequestSelectionViewModel>()
    }
}
