package app.koin

import app.location.viewmodel.CalbevanMainViewModel
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.MapViewModel
import home2.HomeViewModel
import newpreview.NewPreviewViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import search.ui.SearchViewModel

/** The maps mini-app's own Koin graph, as the Application starts it: the view models its home screen opens with resolve. */
class BellazaKoinGraphTest : BellazaGraphCase() {

    @Test
    fun mapAppHomeResolvesItsViewModels() {
        listOf(CalbevanMainViewModel::class, LocationViewModel::class, MapViewModel::class, HomeViewModel::class,
            SearchViewModel::class, NewPreviewViewModel::class).forEach { assertTrue(it.isInstance(koin.get<Any>(it))) }
    }
}
