/*
 * Checks that OrderModelsMapper turns a prebook-ride history holding one finished ride into one
 * orders-center row, field by field, using real Android resources under Robolectric. The mapper is
 * invoked directly with the state and the selected category. It returns the rows together with the
 * key of the category they were built for.
 */
package app.orderhistory.ui

import app.order.model.DescriptionType
import app.orderhistory.category.CategoryUiModel
import app.paging.LoadedState
import app.resources.AndroidStringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ridehistory.PrebookRideViewModel
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.R

@RunWith(RobolectricTestRunner::class)
class RideHistoryMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    init { PrefDelegate.init(context) }

    /**
     * All places share one coordinate; only the names matter, because the description lines are
     * matched by name.
     */
    private fun place(name: String) = Place(name, "$name, Tehran", Coordinates(35.7, 51.4))

    @Test
    fun finishedRideInTheHistoryBecomesTheOrdersCenterRow() {
        // Created now, so the date part of the title is expected to read as today.
        val createdAt = TimeEpoch.now()
        // Origin Vanak Sq with two destinations. The second description line is checked against
        // the last stop, Tajrish, so the intermediate stop is not shown.
        val ride = RideHistory(RideId("ride-42"), place("Vanak Sq"), listOf(place("Azadi Sq"), place("Tajrish")),
            "NORMAL", createdAt, 120_000, RideStatus.FINISHED)
        val history = PrebookRideViewModel.State(
            rideHistory = LoadedState(listOf(ride), hasMore = false, page = 1, limit = 10),
            serviceKeysWithIcon = mapOf("NORMAL" to "https://icons/normal.png"),
        )

        // The !! fails the test here if the mapper returns null for this state.
        val (rows, category) = OrderModelsMapper(context, AndroidStringProvider(context))(history, CategoryUiModel.AllCategory)!!

        assertEquals(CategoryUiModel.AllCategory.key, category)
        val row = rows.single()
        assertEquals("ride-42", row.id)
        // The "%" check catches a title format string whose placeholders were left unfilled.
        assertTrue(row.title, row.title.contains(context.getString(R.string.today)) && !row.title.contains("%"))
        assertEquals(DescriptionType.STACK, row.description.type)
        assertEquals(2, row.description.values.size)
        assertTrue(row.description.values[0], row.description.values[0].contains("Vanak Sq"))
        assertTrue(row.description.values[1], row.description.values[1].contains("Tajrish"))
        assertNull(row.badge)
        assertEquals(emptyList<Any>(), row.items)
        assertEquals("https://icons/normal.png", row.artUrl)
        assertEquals("rideapp://rideHistory?id=ride-42", row.cta)
        // The row type is CAB, even though the ride's own service key is NORMAL.
        assertEquals("CAB", row.type)
        assertEquals(createdAt, row.updatedAt)
    }
}
