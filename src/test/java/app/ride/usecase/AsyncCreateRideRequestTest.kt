/*
 * Checks one ride request end to end through AsyncCreateRideRequest. The request goes out through
 * a proxied RideRequestApi, the response becomes the returned ride, and that ride is set as
 * current and scheduled once. Each collaborator is a proxy that either records what it receives or
 * throws through error(...), so a call to a dependency this path is expected not to use fails the
 * test. The ride passed to setRide lands in current, which the GetRideUseCase at the end reads
 * back.
 */
package app.ride.usecase

import app.ixdadex.GetRidePreviewDtoUseCase
import app.state4.CoroutineRideRequestRepository
import app.state4.RideForOthersRepository
import garnorel.GetSelectedRiderUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import metadata.GetRidePreviewRequestMetadataUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ride.mapping2.GetRideUseCase
import taxi.tap30.api.PaymentMethodDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.RideStatusDto
import taxi.tap30.passenger.api.dto.riderequest.RideRequestDto
import taxi.tap30.passenger.api.dto.riderequest.RideRequestResponseWrapperDto
import taxi.tap30.passenger.api.dto.riderequest.ResponseRideRequestDto
import taxi.tap30.passenger.api.dto.riderequest.RideResponseServiceOptionsDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusDetails
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.WalkingConfigDto

/** A passenger's first request goes to the request batch and becomes the current ride. */
class AsyncCreateRideRequestTest {

    /**
     * Works like a name-only proxy, but the answer also receives the call's arguments, which lets
     * the fakes below capture the sent DTO, the ride and the scheduled value. args is null for a
     * method without parameters, which is why each fake that expects an argument uses !!.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val origin = Coordinates(35.7575, 51.4106)
    private val destination = Coordinates(35.6997, 51.3380)
    /**
     * The token preview-1 and the key CLASSIC are what the assertions expect to find in the sent
     * DTO's previewToken and serviceKeys.
     */
    private val request = TokenizedRequestRideRequestDto(
        token = "preview-1", serviceKeys = listOf("CLASSIC"), origin = origin, destinations = listOf(destination),
        numberOfPassengers = 1, requestDescription = null, receiver = null, expectedPassengerShare = 109_000, waitingTime = 0,
        hasReturn = false, walkingEnabled = null, gateway = null, paymentMethod = null, deliveryRequestDetails = null,
        metadata = null, rider = null, serviceOptions = null,
    )

    @Test
    fun firstRequestIsSentWithTheDeviceLocationAndBecomesTheFindingRide() = runBlocking {
        val sent = mutableListOf<RideRequestDto>()
        // check throws for any method other than multiRequestRide. The answer describes a fresh
        // request: status FINDING_DRIVER, no driver, and a passengerShare equal to the requested
        // 109_000.
        val api = answering<taxi.tap30.passenger.api.RideRequestApi> { name, args ->
            check(name == "multiRequestRide")
            sent += args!![0] as RideRequestDto
            RideRequestResponseWrapperDto(
                ResponseRideRequestDto(
                    id = "ride-1", batchId = "batch-1", service = "CLASSIC",
                    origin = PlaceDto("Vanak Sq.", "Vanak", origin), destinations = listOf(PlaceDto("Azadi Sq.", "Azadi", destination)),
                    requestTime = TimeEpoch(1_000), status = RideStatusDto.FINDING_DRIVER, waitingTime = 0,
                    paymentMethod = PaymentMethodDto.CASH, passengerShare = 109_000, fare = 109_000, discount = 0,
                    statusDetails = StatusDetails("Finding a driver", null), requestExpiresAt = TimeEpoch(61_000),
                    serviceOptions = RideResponseServiceOptionsDto(false, false, WalkingConfigDto(false, false)),
                )
            )
        }
        val current = MutableStateFlow<Ride?>(null)
        val scheduled = mutableListOf<Any?>()
        // The repository's second dependency answers every call with origin, and the assertion on
        // currentLocation expects the device location to come from there.
        val requester = AsyncCreateRideRequest(
            CoroutineRideRequestRepository(api, answering { _, _ -> origin }),
            answering { _, _ -> Unit },
            answering { _, _ -> Unit },
            answering { name, args -> check(name == "setRide"); current.value = args!![0] as Ride?; Unit },
            answering { name, args -> if (name == "schedule") scheduled += args!![0]; Unit },
            GetRidePreviewDtoUseCase(answering { _, _ -> error("no preview is fetched") }, answering { _, _ -> error("no config is read") }),
            answering { _, _ -> error("no service is read") },
            GetRidePreviewRequestMetadataUseCase(answering { _, _ -> error("no metadata is built") }, GetSelectedRiderUseCase(RideForOthersRepository())),
            object : GetRideUseCase {
                @Suppress("UNCHECKED_CAST")
                override fun getRide(): StateFlow<Ride> = current as StateFlow<Ride>
            },
        )

        val ride = requester.requestRide(request)

        assertEquals(listOf("CLASSIC"), sent.single().serviceKeys)
        assertEquals("preview-1", sent.single().previewToken)
        assertEquals(origin, sent.single().currentLocation)
        assertEquals(RideId("ride-1"), ride.id)
        assertEquals(RideStatus.FINDING_DRIVER, ride.status)
        assertNull(ride.driver)
        // The returned ride must equal both the value pushed through setRide and the single value
        // passed to schedule.
        assertEquals(ride, current.value)
        assertEquals(listOf<Any?>(ride), scheduled)
    }
}
