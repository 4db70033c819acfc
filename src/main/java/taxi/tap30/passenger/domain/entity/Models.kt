/*
 * Provides factories that build sample data with defaults that callers can override, plus
 * stateless extension functions that convert or query domain entities. The converters map service
 * types to labels and gateways, payment methods to payment types, and DTOs to domain objects,
 * using fixed fallbacks for null or unrecognised input.
 */
package taxi.tap30.passenger.domain.entity

/**
 * Every parameter has a default, so callers set only the fields they need and otherwise get a
 * profile marked verified.
 */
fun mockProfile(
    firstName: String = "Firstname",
    lastName: String = "LastName",
    email: String = "info@app.example",
    emailVerification: Boolean = true,
    phoneNumber: String = "09995556677",
    phoneNumberVerification: Boolean = true,
    smsAlertEnable: Boolean = true,
    notificationAlertEnabled: Boolean = true,
    profilePictureUrl: String = "http://app.example/logo.png",
    ssnVerificationStatus: SsnVerificationStatus = SsnVerificationStatus.VERIFIED
) = Profile(
    firstName,
    lastName,
    email,
    emailVerification,
    phoneNumber,
    phoneNumberVerification,
    notificationAlertEnabled,
    smsAlertEnable,
    profilePictureUrl,
    ssnVerificationStatus
)

fun mockActiveSafety() = ActiveSafety(
    expiredAt = null,
    status = "IN_PROGRESS",
    statusMessage = "وضعیت امنیت فعال است.",
    lastLocation = null
)

fun mockStaticData(
    callCenterNumber: String = "1234",
    version: Long = 111L,
    tavanyabUrl: String = "http://accessibility.example"
) = StaticData(
    callCenterNumber = callCenterNumber,
    serverTime = version,
    tavanyabUrl = tavanyabUrl
)

internal fun getSsnVerificationStatusFromString(statusString: String?): SsnVerificationStatus {
    return try {
        // Null input, or any string valueOf rejects because it does not exactly match a constant
        // name (for example "verified" in lowercase), gives NOT_CHECKED instead of an exception.
        statusString?.let { SsnVerificationStatus.valueOf(it) } ?: SsnVerificationStatus.NOT_CHECKED
    } catch (e: Throwable) {
        SsnVerificationStatus.NOT_CHECKED
    }
}

fun UserReward.isActive(): Boolean {
    return status == UserReward.Status.Active
}

fun Driver.Vehicle.getFullCarInfo(): String? {
    // Returns null only when both parts are missing; otherwise a missing part becomes empty, so
    // model "X" with no color gives "X " with a trailing space.
    return if (this.model == null && this.color == null) null
    else (this.model ?: "") + " " + (this.color ?: "")
}

fun Driver.Profile.getFullName(): String = "$firstName $lastName"

internal fun AppServiceType.toLabel(): String {
    // The when has no else branch, so adding an AppServiceType subtype stops compilation until it
    // is mapped here; Others and every Grid share "OTHER".
    return when (this) {
        AppServiceType.Tile.Cab -> "CAB"
        AppServiceType.Tile.Delivery -> "DELIVERY"
        AppServiceType.Tile.InterCity -> "INTER_CITY"
        AppServiceType.Tile.Pakro -> "PAKRO"
        AppServiceType.Tile.Prebook -> "PREBOOK_TEST"
        AppServiceType.Tile.Calbevan -> "CALBEVAN"
        AppServiceType.Tile.Others,
        is AppServiceType.Grid -> "OTHER"
    }
}

fun Adventure.getActiveReward(): UserReward? {
    // Sequential adventures take their reward from the quests: when EXPIRED, the last quest's
    // reward (last() throws if quests is empty); otherwise the reward of the latest DONE quest, or
    // null if no quest is done. Other adventures return their own reward.
    return if (isSequential) {
        if (this.status == AdventureStatus.EXPIRED) {
            this.quests.last().reward
        } else {
            this.quests.findLast { it.status == QuestStatus.DONE }?.reward
        }
    } else {
        this.reward
    }
}

/**
 * A null DTO gives a disabled chat with no room id and no SMS setting.
 */
fun RideChatConfigDto?.toConfig(): RideChatConfig = if (this != null)
    RideChatConfig(enabled, chatRoomId, smsEnabledAsAlternative)
else
    RideChatConfig(false, null, null)


fun AppServiceType?.isCabOrIntercity(): Boolean {
    // A null type counts as cab.
    return this == null || this == AppServiceType.Tile.Cab || this == AppServiceType.Tile.InterCity
}

fun AppServiceType?.mapToGateway(): Gateway {
    // Cab, Others, every Grid and null all route to the CAB gateway.
    return when (this) {
        AppServiceType.Tile.Pakro -> Gateway.PAKRO
        AppServiceType.Tile.Prebook -> Gateway.PREBOOK_TEST
        AppServiceType.Tile.Calbevan -> Gateway.CALBEVAN
        AppServiceType.Tile.Cab,
        AppServiceType.Tile.Others,
        null,
        is AppServiceType.Grid -> Gateway.CAB
        AppServiceType.Tile.InterCity -> Gateway.INTER_CITY
        AppServiceType.Tile.Delivery -> Gateway.DELIVERY
    }
}

fun PaymentMethod.mapToPaymentType(): PaymentType {
    return when (this) {
        PaymentMethod.Cash -> PaymentType.CASH
        PaymentMethod.Credit -> PaymentType.CREDIT
    }
}

fun CarLocationDto.toCoordinates(): Coordinates {
    return Coordinates(
        latitude = this.latitude,
        longitude = this.longitude
    )
}
