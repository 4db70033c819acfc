/*
 * Checks a delivery's sender form in three cases: submitting a filled form, refusing an incomplete
 * one, and saving an edited favorite over itself. The sender source and PersonInfoAction share the
 * cached flow, so what the view model saves is what it reads back. Every submitted sender is
 * collected in submitted. Collaborators a test does not need throw UnsupportedOperationException
 * carrying the method name, so reaching one fails that test and names the call.
 */
package app.ridepreview.peyksender

import android.os.Looper
import app.delivery.contacts.CachedPersonInfo
import app.delivery.contacts.PersonAction
import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.Selection2
import app.delivery.contacts.StatedPeykPersonInfo
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import app.profile2.ProfileReader
import app.resource.Loading
import app.testing.awaitOnMainLooper
import app.velleren.LocationRefiner
import app.velleren.LocationResolver
import delivery.PeykPersonInfoState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senderinfo.GetSenderInfoSource
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

@RunWith(RobolectricTestRunner::class)
class PeykSenderViewModelTest {

    private val cached = MutableStateFlow<Selection2?>(null)
    private val submitted = mutableListOf<StatedPeykPersonInfo>()

    /**
     * T must be an interface. The proxy throws on every call, toString and hashCode included.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * Idling the main looper after construction lets work the view model posted at start-up run
     * before a test calls it. Only the favorite test passes a working LocationRefiner.
     */
    private fun viewModel(editFavorite: LocationRefiner = unused()) = PeykSenderViewModel(
        object : GetSenderInfoSource {
            override fun execute() = cached
        },
        object : PersonInfoAction {
            override fun execute(person: Selection2) {
                cached.value = person
            }
        },
        PersonAction { submitted += it },
        unused<LocationResolver>(),
        editFavorite,
        ErrorMessageParser { it.message },
        ProfileReader { emptyFlow() },
        coroutineDispatcherProvider()
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun senderWithCachedPlaceIsSubmittedWithANormalizedPhoneNumber() {
        val place = Place("Vanak Sq.", "Vanak Sq., Tehran", Coordinates(35.75, 51.41))
        // The cached place and house number supply the place location and house number that the
        // submitted sender is checked for, so the test types only the name and phone.
        cached.value = Selection2.Contact(CachedPersonInfo(name = null, place = place, phoneNumber = null, houseNumber = "12", houseUnit = null))
        val viewModel = viewModel()

        viewModel.nameUpdated("Sara")
        viewModel.phoneNumberUpdated("+98 912 000 0000")

        assertTrue(viewModel.requestSubmit())
        val sender = submitted.single()
        assertEquals(PeykPersonInfoState.Filled, sender.state)
        // The typed +98 912 000 0000 is expected back as 09120000000, the same normalization
        // FormatPhoneNumberUseCaseTest checks.
        assertEquals(listOf("Sara", PhoneNumber("09120000000"), place.location, "12"),
            sender.personInfo!!.run { listOf(name, phoneNumber, this.place.location, houseNumber) })
    }

    @Test
    fun senderWithoutAPlaceIsNotSubmittedAndShowsTheMissingFields() {
        val viewModel = viewModel()

        viewModel.nameUpdated("Sara")
        // The test expects 0912 to be flagged as a phone error. With nothing cached, the place
        // field is also in error, while the name stays valid.
        viewModel.phoneNumberUpdated("0912")

        assertFalse(viewModel.requestSubmit())
        assertEquals(emptyList<StatedPeykPersonInfo>(), submitted)
        assertFalse(viewModel.currentState.name.hasError())
        assertTrue(viewModel.currentState.phoneNumber.hasError())
        assertTrue(viewModel.currentState.place.hasError())
    }

    @Test
    fun anEditedSavedSenderIsSavedOverItsFavoriteNotAsANewOne() {
        val place = Place("Vanak Sq.", "Vanak Sq., Tehran", Coordinates(35.75, 51.41))
        // The favorite has id 7, and the refiner must receive that same id with the new name, not
        // a new favorite.
        cached.value = Selection2.Favorite(PeykSmartLocation(7, "Office", place, null, "Sara", phoneNumber = PhoneNumber("09120000000")))
        val edited = mutableListOf<PeykSmartLocation>()
        val viewModel = viewModel(object : LocationRefiner {
            override suspend fun execute(favorite: PeykSmartLocation) = favorite.also { edited += it }
        })

        viewModel.nameUpdated("Sara Karimi")
        viewModel.attemptToAddFavoriteUsingTitle()
        // Saving runs asynchronously, so the test waits until addFavoriteState is no longer
        // Loading before reading what the refiner received.
        awaitOnMainLooper { viewModel.currentState.addFavoriteState !is Loading }

        assertEquals(listOf(7 to "Sara Karimi"), edited.map { it.id to it.fullName })
    }
}
