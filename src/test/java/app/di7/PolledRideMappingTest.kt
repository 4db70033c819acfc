/*
 * Decodes a polled ride JSON with the app's Gson and maps it with mapToRide, then checks the
 * status, the driver's first name, the vehicle model and the arrival estimate. The ride data-store
 * module is started in the global Koin context, together with a GetAppConfigUseCase whose flow
 * holds null. Gson comes from a separate koinApplication built on the app's module. @After stops
 * the global Koin after each test.
 */
package app.di7

import app.config4.GetAppConfigUseCase
import app.di9.daggerModule
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import ride.notification.mapToRide
import taxi.tap30.api.PollRideResponseDto
import taxi.tap30.passenger.domain.entity.RideStatus

/** A polled ride with its driver becomes the app's Ride through the ride module's mappers. */
class PolledRideMappingTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun polledRideKeepsItsDriverAndCar() {
        startKoin {
            modules(rideDataStoreModule(), module { single<GetAppConfigUseCase> { object : GetAppConfigUseCase { override fun execute() = MutableStateFlow(null) } } })
        }
        val gson = koinApplication { modules(daggerModule()) }.koin.get<Gson>()
        val place = """{"address":"Azadi Sq","shortAddress":"Azadi","location":{"latitude":35.7,"longitude":51.34}}"""
        // requestExpiresAt and driverArrivalEstimation are given different values (2 and 3), so
        // the arrival estimate cannot be confused with the expiry.
        val json = """{"ride":{"id":"R1","origin":$place,"destinations":[$place],"createdAt":1,"status":"DRIVER_ASSIGNED",
            "paymentMethod":"CASH","serviceKey":"NORMAL","requestExpiresAt":2,"driverArrivalEstimation":3,
            "driver":{"profile":{"firstName":"Reza","lastName":"Karimi","phoneNumber":"0912","hearingImpaired":false},
              "vehicle":{"model":"Peugeot 206","plateNumber":{"type":"OTHER","payload":{"plateNumber":"12B345"}}}}},
            "rideExtraInfo":{}}"""

        val ride = mapToRide(gson.fromJson(json, PollRideResponseDto::class.java))

        assertEquals(RideStatus.DRIVER_ASSIGNED, ride.status)
        assertEquals("Reza" to "Peugeot 206", ride.driver?.profile?.firstName to ride.driver?.vehicle?.model)
        // The top-level driverArrivalEstimation of 3 ends up under ride.location.
        assertEquals(3, ride.location?.driverArrivalEstimation)
    }
}
