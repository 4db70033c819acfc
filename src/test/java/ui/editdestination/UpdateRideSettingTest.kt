/*
 * Checks that UpdateRideSetting hands a ride's new stop list, keyed by the ride's id, to the
 * RideRepository method named updateRideSettings. It then passes the ride that call returns to
 * Dispatcher2.setRide. A failing call must throw out of execute with nothing stored. The
 * repository is a proxy that records each call's arguments in sent and answers with the test's
 * lambda, while setRide appends to stored.
 */
package ui.editdestination

import app.state4.RideRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ride.mapping2.Dispatcher2
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

class UpdateRideSettingTest {

    private val origin = Place("Azadi", "Azadi Sq.", Coordinates(35.70, 51.33))
    private val newDestination = Place("Vanak", "Vanak Sq.", Coordinates(35.76, 51.41))
    private val sent = mutableListOf<List<Any?>>()
    private val stored = mutableListOf<Ride?>()

    /**
     * Builds ride r-1 with the first place as origin and the rest as destinations; at least one
     * place is needed, since first() throws on none.
     */
    private fun ride(vararg places: Place) = Ride(
        RideId("r-1"), null, places.first(), places.drop(1), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
        90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
        null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
        RideMessagingType.None, DriverCallType.Direct, null, null, null,
    )

    private fun useCase(answer: () -> Ride) = UpdateRideSetting(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideRepository::class.java)) { _, method, args ->
            check(method.name.startsWith("updateRideSettings"))
            // Keeps every argument but the last, which the expected lists leave out.
            sent += args.dropLast(1)
            answer()
        } as RideRepository,
        object : Dispatcher2 {
            override fun setRide(ride: Ride?) { stored += ride }
        },
    )

    @Test
    fun newDestinationIsSentForTheRideAndTheServersRideReplacesIt() = runBlocking {
        val updated = ride(origin, newDestination)

        useCase { updated }.execute(ride(origin), listOf(origin, newDestination), loyalCustomerValidated = true, cashDiscount = 5_000, deliveryContacts = emptyList())

        // The ride is sent as its id "r-1", followed by the stops, the loyalty flag, the 5_000
        // discount and the contacts, in execute's order.
        assertEquals(listOf(listOf("r-1", listOf(origin, newDestination), true, 5_000, emptyList<Any>())), sent)
        assertEquals(listOf<Ride?>(updated), stored)
    }

    @Test
    fun rejectedChangeLeavesTheStoredRideAlone() {
        val useCase = useCase { throw IllegalStateException("destination too far") }

        assertThrows(IllegalStateException::class.java) {
            // The proxy throws the IllegalStateException itself, and an unchecked exception from a
            // proxy handler reaches the caller unwrapped.
            runBlocking { useCase.execute(ride(origin), listOf(origin, newDestination), false, null, emptyList()) }
        }
        // setRide was never called, so a rejected change leaves the stored ride as it was.
        assertEquals(emptyList<Ride?>(), stored)
    }
}
