/*
 * Builds fixed sample ride-domain values (places, drivers, vehicles, prices, safety state, rides
 * and checkpoint lists) around one base place and one driver profile. createMockRide assembles a
 * Ride from these shared values, and Place.mock scatters copies of the base place to produce
 * destinations and the car position. A file-level counter is advanced on every createMockRide
 * call, so the order and number of earlier calls decide which default status a ride gets.
 */
package app.mock

import java.util.Random

import chat.message.ChatRoomId

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation
import taxi.tap30.passenger.domain.entity.RideProvider
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.StatusDetails
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.VehicleType
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

internal const val exclusiveArrivingSoonEtaThresholdInMinutes = 2

/**
 * Base place for everything here: createMockRide uses it unchanged as the origin, the checkpoint
 * lists use its exact location, and mock() copies of it give the random destinations and the car
 * position.
 */
internal val officeLocation:Place = Place(
    shortAddress = "آدرس شورت",
    address = "آدرس کامل این منطقه",
    location = Coordinates(35.7677936, 51.3191167)
)

val plateNumber = LicencePlateNumber.Other("")
val driverInfoDTO: Driver = Driver(
    Driver.Profile("first name", "last name", "http://google.com", "0932493299", true),
    Driver.Vehicle("#345342", "Pride", plateNumber, Driver.Picture("", ""), VehicleType.CAR)
)

// Advanced on every createMockRide call to walk the default status through the ride lifecycle
private var mockIndex = -1

val driverProfileMock = Driver.Profile("راننده", "jsj", "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSp_dSpyVWUk1ixikie1ghzSYpgL9f0QY59zA&usqp=CAU", "09997776655",false)
/**
 * Each mock() call draws its own random offset, so latitude and longitude come from two different
 * copies. The value is built once, so every ride that keeps the default shares this position.
 */
val carLocationMock = CarLocationDto(officeLocation.mock().location.latitude ,officeLocation.mock().location.longitude,1.0f,0L)
val driverVehicleMock = Driver.Vehicle(
    "سفید", "پراید",
    LicencePlateNumber.Normal("12","123","ژ","11"),
    Driver.Picture("https://media.example/statics/vehicle.jpg","https://chat.example/archives/message"),VehicleType.CAR)
val driverMock = Driver(driverProfileMock,driverVehicleMock)
/**
 * The copy keeps VehicleType.CAR, the type driverVehicleMock already has, so this driver holds the
 * same data as driverMock.
 */
val carDeliveryDriverMock = Driver(driverProfileMock,driverVehicleMock.copy(type= VehicleType.CAR))
/**
 * Keeps the shared profile but swaps in a motorcycle-format plate, other pictures and
 * VehicleType.MOTORCYCLE.
 */
val bikeDeliveryDriverMock = Driver(driverProfileMock,driverVehicleMock.copy(plateNumber = LicencePlateNumber.MotorCycle("123","56789"),
    picture = Driver.Picture("https://files.example/s/vehicle-one/download","https://files.example/s/vehicle-two/download") ,type = VehicleType.MOTORCYCLE))


val rider = Rider("1",fullName = "مسافر نمونه" , phoneNumber = "")
/**
 * Both bounds are equal, so the range collapses to one value. createMockRide builds its own wider
 * UncertainPrice rather than using this one.
 */
val createFakeUncertainPrice = UncertainPrice(
    lowerBound = PriceShare(10_000L, 0L),
    upperBound = PriceShare(10_000L, 0L),
    finalizationTime = 60_000L,
    message = ""
)

/**
 * Only the status is set. Expiry, message and last location stay null.
 */
val inProgressSafety = ActiveSafety(
    expiredAt = null,
    status = "IN_PROGRESS",
    statusMessage = null,
    lastLocation = null
)

/**
 * An explicit status always wins over the counter. prevState defaults to status, so omitting
 * status leaves assumedStatus null. The destinations default is evaluated per call: nextInt(3)
 * gives 0 to 2, and coerceIn lifts 0 to 1, so there are one or two destinations. The arrivedAt
 * parameter fills pickUpEndTime, while driverRequestedAt fills both arrivedAt and
 * showUpTimeCounterStartTime.
 */
fun createMockRide(
    isCanceled: Boolean = false,
    type: ServiceCategoryType = ServiceCategoryType.LINE,
    status: RideStatus? = null,
    prevState: RideStatus? = status,
    tipping: TippingInfo? = null,
    luggageCapacity: Int? = 10_000,
    unroundedPrice: Long? = 160_000L,
    driverRequestedAt: TimeEpoch = TimeEpoch.now(),
    usesStrictLocation: Boolean = true,
    rideTags: List<RideTag>? = emptyList(),
    statusInfo: StatusInfo? = StatusInfo("عنوان استتوس", "توضیحات استتوس"),
    statusDetails: StatusDetails? = StatusDetails("matn ", "salam {{PICKUP_END_TIME}} خوبی"),
    serviceKey: String = "NORMAL",
    driver: Driver = Driver(
        driverProfileMock, driverVehicleMock
    ),
    rideId: RideId = RideId("123"),
    destinations:List<Place> = (1..Random().nextInt(3).coerceIn(1, 3)).map { officeLocation.mock() },
    arrivedAt:Long? = null,
    carLocationDto: CarLocationDto? = carLocationMock
): Ride {
    // The pre-increment makes the first call see index 0, so -1 never matches. The counter
    // advances even when status is passed. Calls 1 to 8 give DRIVER_ASSIGNED, calls 9 to 14 give
    // DRIVER_ARRIVED and calls 15 to 21 give ON_BOARD. From call 22 on, the status is CANCELED or
    // FINISHED depending on isCanceled.
    val currentStatus = (++mockIndex).let {
        status ?: when (it) {
            in -1..7 -> RideStatus.DRIVER_ASSIGNED
            in 8..13 -> RideStatus.DRIVER_ARRIVED
            in 14..20 -> RideStatus.ON_BOARD
            else -> if (isCanceled) RideStatus.CANCELED else RideStatus.FINISHED
        }
    }
    // createdAt is 5 s in the past and requestExpiresAt is 25 s ahead, each taken from a separate
    // now() call. The second RideLocation value is unroundedPrice as given (possibly null) when
    // usesStrictLocation is true. Otherwise only ON_BOARD gets a value, unroundedPrice or 160_000
    // when null. For example, a non-strict DRIVER_ARRIVED ride gets null.
    return Ride(
        id = rideId,
        batchId = "batchId",
        origin = officeLocation,
        destinations = destinations,
        createdAt = TimeEpoch(TimeEpoch.now().value - 5000),
        status = currentStatus,
        assumedStatus = prevState,
        waitingTime = 0,
        paymentMethod = PaymentMethod.Cash,
        chargedMethod = null,
        walletType = WalletType.SollafenWallet,
        passengerShare = 15_000L,
        passengerPrice = 1L,
        fare = 15_000,
        discountAmount = 0L,
        numberOfPassengers = 1,
        tags = rideTags,
        driver = driver,
        requestDescription = "درخواستی\u200cهای سفر",
        serviceKey = serviceKey,
        statusInfo = statusInfo,
        tippingInfo = tipping,
        chatConfig = RideChatConfig(true, "123", null),
        code = "code",
        pickUpEndTime = arrivedAt,
        receiverInfo = null,
        arrivedAt = driverRequestedAt,
        hasReturn = false,
        disclaimerRidePrice = null,
        unCertainPrice = UncertainPrice(PriceShare(10_000L, 200L), PriceShare(15_000L, 3_000L), 1_000L, ""),
        deliveryRequestDetails = null,
        walkingConfig = null,
        requestExpiresAt = TimeEpoch(TimeEpoch.now().value + 25_000),
        showUpTimeCounterStartTime = driverRequestedAt,
        provider = RideProvider.SOLLAFEN,
        statusDetails = statusDetails,
        checkpoints = null,
        location = RideLocation(luggageCapacity, if (usesStrictLocation) unroundedPrice else if (currentStatus == RideStatus.ON_BOARD) unroundedPrice ?: 160_000L else null,carLocationDto),
        rider = null,
        messagingType = RideMessagingType.Chat(roomId = ChatRoomId("id")),
        callType = DriverCallType.Direct,
        silentMode = null,
        needTrunk = null,
        bnplProvider = "دیجی\u200cپی",
    )
}

/**
 * Pickups 1 and 2 belong to ride 123 and drops 3 and 4 to ride 321, in sequence order. All four
 * sit at the exact office coordinates.
 */
fun createRideExtraInfoMocksWithFourCheckpoints() = RideExtraInfo(
    1, listOf(
        CheckPoint(RideId("123"), 1, CheckPointGoal.PICKUP, officeLocation.location),
        CheckPoint(RideId("123"), 2, CheckPointGoal.PICKUP, officeLocation.location),
        CheckPoint(RideId("321"), 3, CheckPointGoal.DROP, officeLocation.location),
        CheckPoint(RideId("321"), 4, CheckPointGoal.DROP, officeLocation.location)
    )
)

/**
 * Holds only the two ride-123 pickups from the four-checkpoint list.
 */
fun createRideExtraInfoMocksWithTwoCheckpoints() = RideExtraInfo(
    1, listOf(
        CheckPoint(RideId("123"), 1, CheckPointGoal.PICKUP, officeLocation.location),
        CheckPoint(RideId("123"), 2, CheckPointGoal.PICKUP, officeLocation.location)
    )
)

/**
 * Each call creates fresh Random instances. nextDouble is in [0, 1), so each coordinate moves
 * north or east by under 1/70 ≈ 0.0143 degrees. For example, a draw of 0.5 turns latitude
 * 35.7677936 into about 35.7749365. The receiver itself is left unchanged.
 */
fun Place.mock() = copy(
    location = location.copy(
        latitude = location.latitude + Random().nextDouble() / 70.0,
        longitude = location.longitude + Random().nextDouble() / 70.0
    )
)
