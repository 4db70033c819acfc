/*
 * Converts server transfer objects into the app's domain entities, mostly one function per type;
 * two functions go the other way, CancellationReason and DriverProximity to their DTOs. Most
 * functions copy fields and differ mainly in how they treat absent data: some fall back to a field
 * of a default object, some to a fixed literal, some keep null, and a few throw through !! or
 * first(). Nested types are built by calling the smaller mappers, so ride data flows from
 * RideDto.toRide into the place, status, driver, tag, checkpoint and payment mappers. toRide also
 * pulls messaging and call mappers from Koin, so every path that reaches it, including toInit and
 * both mapToRide overloads, needs those definitions registered.
 */
package ride.notification

import app.android.ext.orFalse
import app.android.ext.orTrue
import datetime.DateFormats
import datetime.applyTimeZone
import org.koin.java.KoinJavaComponent
import payment.mapping.DriverCallMapper
import payment.mapping.RideMessagingMapper
import taxi.tap30.api.AcDemandSuggestionConfigDto
import taxi.tap30.api.AllowedHostsDto
import taxi.tap30.api.AnalyticsAppConfigDto
import taxi.tap30.api.AppUpdateInfoDto
import taxi.tap30.api.ArrivingSoonPopupConfigDto
import taxi.tap30.api.AutoAppUpdateDto
import taxi.tap30.api.CancellationKeyDto
import taxi.tap30.api.CancellationReasonConfirmationInfoDto
import taxi.tap30.api.CancellationReasonDto
import taxi.tap30.api.CancellationResponseDto
import taxi.tap30.api.CancellationRuleDto
import taxi.tap30.api.CancellationRuleReferenceButtonDto
import taxi.tap30.api.CancellationRulesConfigDto
import taxi.tap30.api.CancellationWarningDto
import taxi.tap30.api.ChargedMethodDto
import taxi.tap30.api.CheckPointDto
import taxi.tap30.api.CheckPointGoalDto
import taxi.tap30.api.ClarityConfigDto
import taxi.tap30.api.ClientActionLoggerDto
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.CreditHistoryDto
import taxi.tap30.api.DeleteAccountDto
import taxi.tap30.api.DriverDto
import taxi.tap30.api.DriverProximityCheckerConfigDto
import taxi.tap30.api.DriverProximityDto
import taxi.tap30.api.EstimatedPriceDto
import taxi.tap30.api.FindingCancellationInfoDto
import taxi.tap30.api.FindingCancellationWarningDto
import taxi.tap30.api.FindingEarlyGiveUpWarningDto
import taxi.tap30.api.FindingGiveUpButtonDto
import taxi.tap30.api.FindingScreenFeatureConfigDto
import taxi.tap30.api.FindingScreenType
import taxi.tap30.api.GeneralFeatureConfigDto
import taxi.tap30.api.GooglePlayConfigDto
import taxi.tap30.api.InRideConfigDto
import taxi.tap30.api.InRideRedesignConfigDto
import taxi.tap30.api.InitDto
import taxi.tap30.api.InterCityConfigDto
import taxi.tap30.api.LocationAccuracyConfigDto
import taxi.tap30.api.LoggingConfigDto
import taxi.tap30.api.LoyaltyConfigDto
import taxi.tap30.api.ConversionOfferConfigDto
import taxi.tap30.api.MenuOptionalUpdateDto
import taxi.tap30.api.NearPoisConfigDto
import taxi.tap30.api.NetworkNoiseHandlingConfigDto
import taxi.tap30.api.NotificationDeliveryDto
import taxi.tap30.api.OutRideCrowdsourcingConfigDto
import taxi.tap30.api.PakroConfigDto
import taxi.tap30.api.PassengerReferralInfoDto
import taxi.tap30.api.PaymentMethodDto
import taxi.tap30.api.PenaltyAppealConfigDto
import taxi.tap30.api.PenaltyAppealDto
import taxi.tap30.api.PenaltyAppealReasonDto
import taxi.tap30.api.RideRoutingConfigDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.PollRideResponseDto
import taxi.tap30.api.PreBookDto
import taxi.tap30.api.PreBookingConfigDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.QuestConfigDto
import taxi.tap30.api.ReferredUserDescriptionDto
import taxi.tap30.api.ReferredUserDto
import taxi.tap30.api.ReferredUserStatusDto
import taxi.tap30.api.ReferrerRevenueDto
import taxi.tap30.api.ReturnRideConfigDto
import taxi.tap30.api.RideCancellationDto
import taxi.tap30.api.RideDto
import taxi.tap30.api.RideExtraInfoDto
import taxi.tap30.api.RideForOthersDto
import taxi.tap30.api.RidePreviewCategorizationConfigDto
import taxi.tap30.api.RidePreviewRedesignConfigDto
import taxi.tap30.api.RideRequestRedesignConfigDto
import taxi.tap30.api.RideStatusDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.RiderDto
import taxi.tap30.api.SafetyConfigDto
import taxi.tap30.api.ServiceGridExpirationDto
import taxi.tap30.api.ShowUpTimeConfigDto
import taxi.tap30.api.SmoothZoomConfigDto
import taxi.tap30.api.StartupExperienceConfigDto
import taxi.tap30.api.SuperAppMessageDto
import taxi.tap30.api.SollafenPackAppConfigDto
import taxi.tap30.api.UpdateRideDestinationsResponseDto
import taxi.tap30.api.UrgentConfigDto
import taxi.tap30.api.UserDto
import taxi.tap30.api.UserSettingsWrapperDto
import taxi.tap30.api.WalletTypeDto
import taxi.tap30.api.WebTicketingConfigDto
import taxi.tap30.api.models.ApplicationMapConfigDto
import taxi.tap30.api.models.numbermask.NumberMaskingConfigDto
import taxi.tap30.api.models.numbermask.NumberMaskingUserSettingSuccessDto
import taxi.tap30.api.models.numbermask.WalkConfigDto
import taxi.tap30.api.models.numbermask.WalkingDetailsDto
import taxi.tap30.api.models.numbermask.WalkingFabDataDto
import taxi.tap30.api.models.routing.toCongestionTheme
import taxi.tap30.api.models.safety.toSafetyModeConfig
import taxi.tap30.passenger.domain.entity.AcDemandSuggestionConfig
import taxi.tap30.passenger.domain.entity.AllowedHosts
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfig
import taxi.tap30.passenger.domain.entity.ArrivedConfig
import taxi.tap30.passenger.domain.entity.ArrivingSoonConfig
import taxi.tap30.passenger.domain.entity.ArrivingSoonPopupConfig
import taxi.tap30.passenger.domain.entity.AutoAppUpdate
import taxi.tap30.passenger.domain.entity.CancellationKey
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo
import taxi.tap30.passenger.domain.entity.CancellationRule
import taxi.tap30.passenger.domain.entity.CancellationRuleReferenceButton
import taxi.tap30.passenger.domain.entity.CancellationRulesConfig
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import app.config3.ClarityConfig
import taxi.tap30.passenger.domain.entity.ClientActionLogger
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.DeleteAccountConfig
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.DriverProximityCheckerConfig
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.entity.FindingCancellationWarning
import taxi.tap30.passenger.domain.entity.FindingEarlyGiveUpWarning
import taxi.tap30.passenger.domain.entity.FindingGiveUpButton
import taxi.tap30.passenger.domain.entity.FindingScreenFeatureConfig
import taxi.tap30.passenger.domain.entity.FindingScreenState
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.GooglePlayConfig
import taxi.tap30.passenger.domain.entity.InRideConfig
import taxi.tap30.passenger.domain.entity.InRideRedesignConfig
import taxi.tap30.passenger.domain.entity.Init
import taxi.tap30.passenger.domain.entity.InterCityConfig
import taxi.tap30.passenger.domain.entity.LoggingConfig
import taxi.tap30.passenger.domain.entity.LoyaltyConfig
import taxi.tap30.passenger.domain.entity.ConversionOfferConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.MenuOptionalUpdate
import taxi.tap30.passenger.domain.entity.NearPoiConfig
import taxi.tap30.passenger.domain.entity.NetworkNoiseHandlingConfig
import taxi.tap30.passenger.domain.entity.NotificationDelivery
import taxi.tap30.passenger.domain.entity.NumberMaskingConfig
import taxi.tap30.passenger.domain.entity.NumberMaskingUserSettingSuccess
import taxi.tap30.passenger.domain.entity.OutRideCrowdsourcingConfig
import taxi.tap30.passenger.domain.entity.PackAppConfig
import taxi.tap30.passenger.domain.entity.PakroConfig
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PenaltyAppeal
import taxi.tap30.passenger.domain.entity.PenaltyAppealConfig
import taxi.tap30.passenger.domain.entity.PenaltyAppealReason
import taxi.tap30.passenger.domain.entity.RideRoutingConfig
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserDescription
import taxi.tap30.passenger.domain.entity.ReferredUserStatus
import taxi.tap30.passenger.domain.entity.ReferrerRevenue
import taxi.tap30.passenger.domain.entity.ReturnRideConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideForOthers
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation
import taxi.tap30.passenger.domain.entity.RidePreviewCategorizationConfig
import taxi.tap30.passenger.domain.entity.RidePreviewRedesignConfig
import taxi.tap30.passenger.domain.entity.RideRequestRedesignConfig
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.domain.entity.SafetyConfig
import taxi.tap30.passenger.domain.entity.SafetyPenalty
import taxi.tap30.passenger.domain.entity.ServiceGridExpiration
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tap30.passenger.domain.entity.StartupExperienceConfig
import taxi.tap30.passenger.domain.entity.SuperAppMessage
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.UpdateInfo
import taxi.tap30.passenger.domain.entity.UrgentConfig
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserSettings
import taxi.tap30.passenger.domain.entity.WalkConfig
import taxi.tap30.passenger.domain.entity.WalkingConfig
import taxi.tap30.passenger.domain.entity.WalkingConfigDto
import taxi.tap30.passenger.domain.entity.WalkingDetails
import taxi.tap30.passenger.domain.entity.WalkingFabData
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.WebTicketingConfig
import taxi.tap30.passenger.domain.entity.appconfig.LocationAccuracyConfig
import taxi.tap30.passenger.domain.entity.appconfig.SmoothZoomConfig
import taxi.tap30.passenger.domain.entity.getSsnVerificationStatusFromString
import taxi.tap30.passenger.domain.entity.toConfig

/**
 * Copies title and description unchanged; toFindingCancellation uses it for its required warning.
 */
fun toFindingCancellationWarning(dto: FindingCancellationWarningDto) =
    FindingCancellationWarning(
        title = dto.title,
        description = dto.description
    )

/**
 * Both buttons go through the same toFindingGiveUpButton mapping, so each carries text and two
 * colors. toFindingCancellation calls this only when the info has an early give-up warning.
 */
fun toFindingEarlyGiveUpWarning(dto: FindingEarlyGiveUpWarningDto) =
    FindingEarlyGiveUpWarning(
        title = dto.title,
        text = dto.text,
        imageUrl = dto.imageUrl,
        dismissButton = toFindingGiveUpButton(dto.dismissButton),
        giveUpButton = toFindingGiveUpButton(dto.giveUpButton)
    )

/**
 * Copies the text and both colors as given; no color parsing or validation happens here.
 */
fun toFindingGiveUpButton(dto: FindingGiveUpButtonDto) = FindingGiveUpButton(
    text = dto.text,
    backgroundColor = dto.backgroundColor,
    textColor = dto.textColor
)

/**
 * textArgs is passed through as is, alongside text. CancellationReasonDto.toModel reaches this
 * only when confirmationInfo is present.
 */
fun toCancellationReasonConfirmationInfo(dto: CancellationReasonConfirmationInfoDto) =
    CancellationReasonConfirmationInfo(
        title = dto.title,
        text = dto.text,
        textArgs = dto.textArgs
    )

/**
 * Copies the car and light picture values; toDriverVehicle calls it only when the vehicle has a
 * picture.
 */
fun toDriverPicture(picture: DriverDto.Picture) =
    Driver.Picture(car = picture.car, light = picture.light)

/**
 * Copies the profile fields one to one, including hearingImpaired; toRide also reads
 * hearingImpaired straight from the DTO to choose the call type.
 */
fun toDriverProfile(profile: DriverDto.Profile) =
    Driver.Profile(
        firstName = profile.firstName,
        lastName = profile.lastName,
        pictureUrlDto = profile.pictureUrlDto,
        phoneNumber = profile.phoneNumber,
        hearingImpaired = profile.hearingImpaired
    )

/**
 * Reading value is what triggers the lazy lookup, so any failure to resolve the mapper surfaces at
 * this call and not where the Lazy was created.
 */
fun resolveRideMessagingFactory(lazyMapper: Lazy<RideMessagingMapper>): RideMessagingMapper =
    lazyMapper.value

/**
 * Works like the messaging resolver: the first read of value resolves the DriverCallMapper.
 */
fun resolveDriverCallFactory(lazyMapper: Lazy<DriverCallMapper>): DriverCallMapper = lazyMapper.value

/**
 * Returns null when the vehicle has no plate number, which in turn makes DriverDto.toDriver return
 * null. Color, model and type are copied, and a null picture stays null.
 */
fun toDriverVehicle(vehicle: DriverDto.Vehicle): Driver.Vehicle? = with(vehicle) {
    // The local binding gives the constructor a non-null plateNumber; the early return skips
    // building the vehicle.
    val plateNumber = this.plateNumber ?: return null
    return Driver.Vehicle(
        color = color,
        model = model,
        plateNumber = plateNumber,
        picture = picture?.let(::toDriverPicture),
        type = type
    )
}

/**
 * A missing BNPL contract counts as a balance of 0, and an equal balance counts as enough.
 * Example: balance 50000 with price 50000 gives true; no contract with price 1 gives false, while
 * no contract with price 0 gives true.
 */
fun PaymentSetting.isBNPLSufficient(estimatedPrice: Long): Boolean {
    return (bnplInfo.contract?.balance ?: 0L) >= estimatedPrice
}

/**
 * Compares the credit amount directly with the price, inclusive: an amount of 20000 covers a price
 * of 20000 but not 20001.
 */
fun PaymentSetting.isSollafenWalletSufficient(estimatedPrice: Long): Boolean {
    return sollafenCreditInfo.amount >= estimatedPrice
}

/**
 * Only PICKUP is matched; every other goal value, including any added later, maps to DROP through
 * the else branch.
 */
fun CheckPointGoalDto.mapToCheckPointGoal(): CheckPointGoal = when (this) {
    CheckPointGoalDto.PICKUP -> CheckPointGoal.PICKUP
    else -> CheckPointGoal.DROP
}

/**
 * The location goes through the nullable mapToLocation and is then forced with !!, so a checkpoint
 * whose location is null throws NullPointerException and fails the whole list being mapped.
 */
fun CheckPointDto.mapToCheckPoints(): CheckPoint = CheckPoint(
    rideId = RideId(rideId),
    step = step,
    goal = goal.mapToCheckPointGoal(),
    location = mapToLocation(location)!!
)

/**
 * Copies both bounds as they are; no ordering between them is enforced here.
 */
fun EstimatedPriceDto.mapToEstimatedPrice() = EstimatedPrice(
    minPrice = minPrice,
    maxPrice = maxPrice
)

fun mapToLocation(dto: CoordinatesDto?) =
    dto?.let { Coordinates(latitude = it.latitude.toDouble(), longitude = it.longitude.toDouble()) }

/**
 * location is copied as the DTO holds it, without going through the coordinate mappers.
 */
fun mapToPlace(placeDto: PlaceDto) =
    Place(
        shortAddress = placeDto.shortAddress,
        address = placeDto.address,
        location = placeDto.location
    )

/**
 * Arguments are positional, so their order must match the Profile constructor. The three
 * accessibility flags turn null into false, while email and emailVerified stay as sent;
 * getSsnVerificationStatusFromString resolves the verification status string.
 */
fun mapToProfile(profileDto: ProfileDto) = Profile(
    profileDto.firstName,
    profileDto.lastName,
    profileDto.email,
    profileDto.emailVerified,
    profileDto.phoneNumber,
    profileDto.hearingImpaired ?: false,
    profileDto.inWheelchair ?: false,
    profileDto.visionImpaired ?: false,
    profileDto.profilePictureUrl,
    ssnVerificationStatus = getSsnVerificationStatusFromString(profileDto.ssnVerificationStatus)
)

/**
 * Unwraps the ride from a destination update response and maps it with RideDto.toRide, so the same
 * Koin requirement applies.
 */
fun mapToRide(req: UpdateRideDestinationsResponseDto): Ride = req.ride.toRide()

/**
 * A null checkpoint list becomes an empty list here, unlike toRide, where a null checkpoint list
 * stays null.
 */
fun RideExtraInfoDto.mapToRideExtraInfo() = RideExtraInfo(
    nextCheckpointStep = nextCheckpointStep,
    checkpoints = checkpoints?.map { it.mapToCheckPoints() } ?: emptyList()
)

/**
 * The when has no else branch, so it compiles only while it names every RideStatusDto value; each
 * status maps to the domain value of the same name.
 */
fun mapToRideStatus(status: RideStatusDto) = when (status) {
    RideStatusDto.CANCELED -> RideStatus.CANCELED
    RideStatusDto.DRIVER_ARRIVED -> RideStatus.DRIVER_ARRIVED
    RideStatusDto.ON_BOARD -> RideStatus.ON_BOARD
    RideStatusDto.FINISHED -> RideStatus.FINISHED
    RideStatusDto.DRIVER_NOT_FOUND -> RideStatus.DRIVER_NOT_FOUND
    RideStatusDto.FINDING_DRIVER -> RideStatus.FINDING_DRIVER
    RideStatusDto.DRIVER_ASSIGNED -> RideStatus.DRIVER_ASSIGNED
}

/**
 * Each DTO subtype maps to the matching RideTag. Urgent wraps its id in RideId and Prebook keeps
 * its prebookId, while InterCity, AutomaticRetry and Unknown carry no data. With no else branch, a
 * new RideTagDto subtype must be added here.
 */
fun RideTagDto.mapToRideTag(): RideTag = when (this) {
    is RideTagDto.UrgentDto -> RideTag.Urgent(rideId = RideId(rideId))
    is RideTagDto.InterCityDto -> RideTag.InterCity()
    is RideTagDto.PrebookDto -> RideTag.Prebook(prebookId = prebookId)
    is RideTagDto.AutomaticRetryDto -> RideTag.AutomaticRetry()
    is RideTagDto.UnknownDto -> RideTag.Unknown()
}

/**
 * A null profile stays null; otherwise mapToProfile builds it.
 */
fun mapToUser(userDto: UserDto): User = User(
    id = userDto.id,
    referralCode = userDto.referralCode,
    profile = userDto.profile?.let(::mapToProfile),
    registered = userDto.registered
)

/**
 * Copies the single enable flag.
 */
fun AcDemandSuggestionConfigDto.toAcDemandSuggestion() =
    AcDemandSuggestionConfig(enable = enable)

/**
 * Copies enable and appToken; when the adtrace section is missing, toAnalytics uses
 * AnalyticsAppConfig.default.adtrace instead.
 */
fun AnalyticsAppConfigDto.AdTraceConfig.toAdTraceConfig() =
    AnalyticsAppConfig.AdTraceConfig(
        enable = enable,
        appToken = appToken
    )

/**
 * Copies the flag and the host list as given; no filtering of hosts happens here.
 */
fun AllowedHostsDto.toAllowedHosts() = AllowedHosts(
    enable = enable,
    hosts = hosts
)

/**
 * Each provider section is mapped when present and otherwise replaced as a whole. WebEngage,
 * AppMetrica, Embrace and AdTrace fall back to fields of AnalyticsAppConfig.default, while Sentry
 * and Ripple fall back to SentryConfig.default and RippleConfig.default. A present section with
 * partial data is merged field by field only where its own mapper does so.
 */
fun AnalyticsAppConfigDto.toAnalytics(): AnalyticsAppConfig = AnalyticsAppConfig(
    webEngage = webEngage?.toWebEngageConfig() ?: AnalyticsAppConfig.default.webEngage,
    appMetrica = appMetrica?.toAppMetricaConfig() ?: AnalyticsAppConfig.default.appMetrica,
    embrace = embrace?.toEmbraceConfig() ?: AnalyticsAppConfig.default.embrace,
    adtrace = adtrace?.toAdTraceConfig() ?: AnalyticsAppConfig.default.adtrace,
    sentry = sentry?.toSentryConfig() ?: AnalyticsAppConfig.SentryConfig.default,
    ripple = ripple?.toRippleConfig() ?: AnalyticsAppConfig.RippleConfig.default
)

/**
 * Copies enable and apiKey as given; unlike the WebEngage and Ripple mappers, it fills nothing
 * from defaults.
 */
fun AnalyticsAppConfigDto.AppMetricaAppConfig.toAppMetricaConfig() =
    AnalyticsAppConfig.AppMetricaAppConfig(
        enable = enable,
        apiKey = apiKey
    )

/**
 * Copies the enable flag into the popup config.
 */
fun ArrivingSoonPopupConfigDto.toArrivingSoonPopup() = ArrivingSoonPopupConfig(
    enable = enable
)

/**
 * Copies the enable flag into AutoAppUpdate.
 */
fun AutoAppUpdateDto.toAutoAppUpdate() = AutoAppUpdate(
    enable = enable
)

/**
 * Returns null when the response has no notification. Inside let, it is the notification and this
 * is still the response, so rideId and hasAppealAvailability come from the response.
 */
fun CancellationResponseDto.toCancellationNotice(): CancellationNotice? =
    notification?.let {
        // Button titles are taken by position: index 0 is primary and index 1 secondary. With one
        // button the secondary title is null, with none both are null, and extra buttons are
        // ignored. canAppeal is true only when hasAppealAvailability is exactly true, so null
        // gives false.
        CancellationNotice(
            key = it.key,
            subKey = it.subKey,
            title = it.title,
            description = it.text,
            primaryButtonTitle = it.buttons.getOrNull(0)?.text,
            secondaryButtonTitle = it.buttons.getOrNull(1)?.text,
            canAppeal = hasAppealAvailability == true,
            rideId = this.rideId
        )
    }

/**
 * Maps from the domain type to the DTO; only text and code are set on the DTO.
 */
fun CancellationReason.toCancellationReason() =
    CancellationReasonDto(
        text = text,
        code = code
    )

/**
 * The reference button is mapped with a non-null call, so every rule DTO must carry one.
 */
fun CancellationRuleDto.toCancellationRule(): CancellationRule =
    CancellationRule(
        key = key,
        subKey = subKey,
        title = title,
        text = text,
        referenceButton = referenceButton.toCancellationRuleReferenceButton()
    )

/**
 * Copies only the button text.
 */
fun CancellationRuleReferenceButtonDto.toCancellationRuleReferenceButton() =
    CancellationRuleReferenceButton(
        text = text
    )

/**
 * Maps every rule in the server's order; an empty data list gives a config with no rules.
 */
fun CancellationRulesConfigDto.toCancellationRulesConfig() =
    CancellationRulesConfig(
        data = data.map { it.toCancellationRule() }
    )

/**
 * key is recognized only when it equals the string value of CancellationKeyDto.DalneDex; any other
 * value, including null, gives a null key. The button labels are renamed to cancelButtonTitle and
 * giveUpButtonTitle.
 */
fun CancellationWarningDto.toCancellationWarning() = CancellationWarning(
    title = title,
    text = text,
    key = if (key == CancellationKeyDto.DalneDex.value) CancellationKey.DalneDex else null,
    cancelButtonTitle = cancelButton,
    giveUpButtonTitle = giveUpButton
)

/**
 * Exhaustive when with no else: TARA_IPG becomes TaraIpg and the other two keep their names.
 */
fun ChargedMethodDto.toChargedMethod(): ChargedMethod =
    when (this) {
        ChargedMethodDto.IPG -> ChargedMethod.IPG
        ChargedMethodDto.TARA_IPG -> ChargedMethod.TaraIpg
        ChargedMethodDto.DirectDebit -> ChargedMethod.DirectDebit
    }

/**
 * Copies enable and projectId into ClarityConfig.
 */
fun ClarityConfigDto.toClarityConfig(): ClarityConfig =
    ClarityConfig(enable = enable, projectId = projectId)

/**
 * Copies the flush limits as given: the send interval in seconds, the item count, the payload size
 * in KB and the database size in MB. Units are not converted.
 */
fun ClientActionLoggerDto.toClientActionLogger(): ClientActionLogger {
    return ClientActionLogger(
        enable = enable,
        timeIntervalBySecondsForSendingData = timeIntervalBySecondsForSendingData,
        maxItemCountForSendingData = maxItemCountForSendingData,
        maxDataSizeForSendingKb = maxDataSizeForSendingKb,
        maxDatabaseSizeMb = maxDatabaseSizeMb
    )
}

fun CoordinatesDto.toCoordinates() = Coordinates(
    latitude = latitude.toDouble(),
    longitude = longitude.toDouble()
)

/**
 * Every space in date becomes T before parsing with DateFormats.DATE_FORMAT, so a date and a time
 * separated by a space parse as one date-time string. The parsed LocalDateTime then goes through
 * applyTimeZone. A string that does not match the format makes threetenbp throw
 * DateTimeParseException. message is renamed to text.
 */
fun CreditHistoryDto.toCreditHistory() = CreditHistory(
    amount = amount,
    text = message,
    date = org.threeten.bp.LocalDateTime.parse(date.replace(" ", "T"), DateFormats.DATE_FORMAT)
        .applyTimeZone(),
    currency = currency,
    amountTextColor = amountTextColor
)

/**
 * Copies the enable flag into DeleteAccountConfig.
 */
fun DeleteAccountDto.toDeleteAccount() = DeleteAccountConfig(
    enable = enable
)

/**
 * Fills each null field from options, which defaults to RippleConfig.default.batchOptions.
 * Example: maxBatchSize 100 with the other two null gives 100 plus the fallback flushIntervalMs
 * and maxBatchBytes; if options is null, those two stay null.
 */
fun AnalyticsAppConfigDto.BatchOptionsDto.toDomain(
    options: AnalyticsAppConfig.RippleConfig.BatchOptions? = AnalyticsAppConfig.RippleConfig.default.batchOptions
): AnalyticsAppConfig.RippleConfig.BatchOptions =
    AnalyticsAppConfig.RippleConfig.BatchOptions(
        maxBatchSize = maxBatchSize ?: options?.maxBatchSize,
        flushIntervalMs = flushIntervalMs ?: options?.flushIntervalMs,
        maxBatchBytes = maxBatchBytes ?: options?.maxBatchBytes
    )

/**
 * The profile is mapped first, then the vehicle. A vehicle without a plate number makes the whole
 * driver null through the return inside the argument list.
 */
fun DriverDto.toDriver(): Driver? {
    return Driver(
        profile = toDriverProfile(profile),
        vehicle = toDriverVehicle(vehicle) ?: return null
    )
}

/**
 * Each missing value gets a fixed fallback: disabled, proximity limit 0, distance 0 and frequency
 * 5. A present frequency is converted with toLong, so frequency 10 becomes 10L.
 */
fun DriverProximityCheckerConfigDto.toDriverProximityChecker() =
    DriverProximityCheckerConfig(
        enable = enable ?: false,
        proximityLimit = proximityLimit ?: 0,
        distanceFromOrigin = distanceFromOrigin ?: 0,
        frequency = frequency?.toLong() ?: 5L
    )

/**
 * Maps from the domain type to the DTO, copying distance and time.
 */
fun DriverProximity.toDriverProximityDto() = DriverProximityDto(
    distance = distance,
    time = time
)

/**
 * Copies the enable flag into the Embrace config.
 */
fun AnalyticsAppConfigDto.EmbraceConfig.toEmbraceConfig() =
    AnalyticsAppConfig.EmbraceConfig(
        enable = enable
    )

/**
 * warning is required and always mapped; earlyGiveUpWarning is mapped only when present and
 * otherwise stays null.
 */
fun FindingCancellationInfoDto.toFindingCancellation() = FindingCancellationInfo(
    warning = toFindingCancellationWarning(warning),
    earlyGiveUpWarning = earlyGiveUpWarning?.let(::toFindingEarlyGiveUpWarning)
)

/**
 * When the flag is off, the result is always OldGame, whatever the type. The type is only
 * consulted when enabled, and the when covers every FindingScreenType value.
 */
fun FindingScreenFeatureConfigDto.toFindingScreenFeatureConfig() =
    if (enable) {
        FindingScreenFeatureConfig(
            state = when (type) {
                FindingScreenType.GAME -> FindingScreenState.NewGame
                FindingScreenType.BOTTOM_SHEET -> FindingScreenState.RedesignedBottomSheet
            }
        )
    } else {
        FindingScreenFeatureConfig(state = FindingScreenState.OldGame)
    }

/**
 * Copies enable; QuestConfigDto.toQuest uses this for its classic and backToBack sections.
 */
fun GeneralFeatureConfigDto.toGeneralFeatureConfig() = GeneralFeatureConfig(
    enable = enable
)

/**
 * The DTO's enable becomes the domain's enabled.
 */
fun GooglePlayConfigDto.toGooglePlayConfig() = GooglePlayConfig(
    enabled = enable
)

/**
 * Copies enable and value; toInRideRedesign uses this for both threshold and vibrateDuration.
 */
fun InRideConfigDto.toInRideConfig(): InRideConfig =
    InRideConfig(enable = enable, value = value)

/**
 * Each part falls back on its own: a missing dranoNix, threshold or vibrateDuration yields
 * InRideConfig.default for that field only, and a missing arrived section or delay yields the
 * ArrivedConfig default delay.
 */
fun InRideRedesignConfigDto.toInRideRedesign(): InRideRedesignConfig =
    InRideRedesignConfig(
        enable = enable,
        dranoNix = ArrivingSoonConfig(
            threshold =
            dranoNix?.threshold?.toInRideConfig()
                ?: InRideConfig.default,
            vibrateDuration =
            dranoNix?.vibrateDuration?.toInRideConfig()
                ?: InRideConfig.default
        ),
        arrived = ArrivedConfig(
            waitingTimeSuggestionStartDelay =
            arrived?.waitingTimeSuggestionStartDelay
                ?: ArrivedConfig.default.waitingTimeSuggestionStartDelay
        )
    )

/**
 * activeRide is mapped with RideDto.toRide only when present, so an init without an active ride
 * does not touch the Koin mappers. Every other field is copied unchanged.
 */
fun InitDto.toInit(): Init =
    Init(
        activeRating = activeRating,
        activeRide = activeRide?.toRide(),
        blockState = blockState,
        activeSafety = activeSafety,
        callCenterNumber = callCenterNumber,
        currency = currency,
        pullingServiceFrequency = pullingServiceFrequency,
        ratingInterval = ratingInterval,
        ratingThreshold = ratingThreshold,
        referralData = referralData,
        serverTime = serverTime,
        services = services,
        quateVik = quateVik
    )

/**
 * A null DTO gives InterCityConfig.default. Inside let, dto is smart-cast to non-null, so
 * dto.enable is read directly.
 */
fun toInterCtyConfig(dto: InterCityConfigDto?): InterCityConfig = dto?.let {
    InterCityConfig(enable = dto.enable)
} ?: InterCityConfig.default

/**
 * Copies zoom and radius; SmoothZoomConfig uses this for both accuracy levels.
 */
fun LocationAccuracyConfigDto.toLocationAccuracyData(): LocationAccuracyConfig =
    LocationAccuracyConfig(
        zoom = zoom,
        radius = radius
    )

/**
 * Socket channel logging stays on unless the server sends false: a null DTO and a null field both
 * give true.
 */
fun toLoggingConfig(dto: LoggingConfigDto?): LoggingConfig {
    return LoggingConfig(
        socketSubscribedChannelLogging = dto?.socketSubscribedChannelLogging ?: true
    )
}

/**
 * enable becomes enabled on the domain side.
 */
fun LoyaltyConfigDto.toLoyaltyConfig(): LoyaltyConfig = LoyaltyConfig(
    enabled = enable
)

/**
 * Copies enable and expiryEnable as given.
 */
fun ConversionOfferConfigDto.toConversionOfferConfig(): ConversionOfferConfig {
    return ConversionOfferConfig(
        enable = enable,
        expiryEnable = expiryEnable
    )
}

/**
 * Only styleUrl is carried into MapStyle.
 */
fun ApplicationMapConfigDto.toMapStyle() = MapStyle(
    styleUrl = styleUrl
)

/**
 * Copies enable and url with no fallback.
 */
fun MenuOptionalUpdateDto.toMenuOptionalUpdate() = MenuOptionalUpdate(
    enable = enable,
    url = url
)

/**
 * confirmationInfo is mapped only when present; text and code are copied. toCancellationReason
 * builds the reverse direction.
 */
fun CancellationReasonDto.toModel() = CancellationReason(
    text = text,
    code = code,
    confirmationInfo = confirmationInfo?.let { toCancellationReasonConfirmationInfo(it) }
)

/**
 * A disabled config gives null whatever its fields hold. When enabled, the title and both icon
 * URLs are forced with !!, so a null in any of them throws NullPointerException.
 */
fun NearPoisConfigDto.toNearPoiConfig(): NearPoiConfig? = if (enable) {
    NearPoiConfig(title!!, activeIconUrl!!, defaultIconUrl!!)
} else null

/**
 * Copies enable and the connectivity timeout without unit conversion.
 */
fun NetworkNoiseHandlingConfigDto.toNetworkNoiseHandling() =
    NetworkNoiseHandlingConfig(
        enable = enable,
        connectivityTimeoutSeconds = connectivityTimeoutSeconds
    )

/**
 * Copies the enable flag.
 */
fun NotificationDeliveryDto.toNotificationDelivery(): NotificationDelivery {
    return NotificationDelivery(
        enable = enable
    )
}

/**
 * userSettingSuccess is mapped only when present, so the domain value is null when the server
 * omits it.
 */
fun NumberMaskingConfigDto.toNumberMaskingConfig() = NumberMaskingConfig(
    enable = enable,
    userSettingSuccess = userSettingSuccess?.toNumberMaskingUserSettingSuccess()
)

/**
 * Copies the four display fields of the success message.
 */
fun NumberMaskingUserSettingSuccessDto.toNumberMaskingUserSettingSuccess() =
    NumberMaskingUserSettingSuccess(
        title = title,
        description = description,
        imageUrl = imageUrl,
        buttonText = buttonText
    )

/**
 * orEmpty turns a null redirect or cookie URL into an empty string; WebTicketingConfig instead
 * falls back to its defaults.
 */
fun OutRideCrowdsourcingConfigDto.toOutRideCrowdsourcingConfig() =
    OutRideCrowdsourcingConfig(
        enable = enable,
        redirectUrl = redirectUrl.orEmpty(),
        cookieUrl = cookieUrl.orEmpty()
    )

/**
 * Copies enable and packBaseUrl into PackAppConfig.
 */
fun SollafenPackAppConfigDto.toPackConfig(): PackAppConfig = PackAppConfig(
    enable = enable,
    packBaseUrl = packBaseUrl
)

/**
 * Copies the enable flag.
 */
fun PakroConfigDto.toPakroConfig(): PakroConfig = PakroConfig(
    enable = enable
)

/**
 * referredRevenue is mapped through toReferredRevenue; the menu title and the promotion flag are
 * copied.
 */
fun PassengerReferralInfoDto.toPassengerReferralInfo() = PassengerReferralInfo(
    referredRevenue = referredRevenue.toReferredRevenue(),
    referrerMenuTitle = referrerMenuTitle,
    isPromoted = isPromoted
)

/**
 * Exhaustive over CASH and CREDIT with no else, so a new payment method must be handled here.
 */
fun PaymentMethodDto.toPaymentMethod(): PaymentMethod = when (this) {
    PaymentMethodDto.CASH -> PaymentMethod.Cash
    PaymentMethodDto.CREDIT -> PaymentMethod.Credit
}

/**
 * Copies the key and maps each reason in order.
 */
fun PenaltyAppealDto.toPenaltyAppeal(): PenaltyAppeal = PenaltyAppeal(
    key = key,
    reasons = reasons.map { it.toPenaltyAppealReason() }
)

/**
 * Maps every appeal in order; an empty list gives an empty config.
 */
fun PenaltyAppealConfigDto.toPenaltyAppealConfig(): PenaltyAppealConfig =
    PenaltyAppealConfig(
        data = data.map { it.toPenaltyAppeal() }
    )

/**
 * Copies key and text.
 */
fun PenaltyAppealReasonDto.toPenaltyAppealReason(): PenaltyAppealReason =
    PenaltyAppealReason(
        key = key,
        text = text
    )

/**
 * congestionTheme is converted only when present and otherwise stays null; the deviation value is
 * copied without conversion.
 */
fun RideRoutingConfigDto.toRideRouting() = RideRoutingConfig(
    enable = enable,
    driverDeviationFromRoute = driverDeviationFromRoute,
    congestionTheme = congestionTheme?.toCongestionTheme()
)

/**
 * The origin and each destination go through mapToPlace in order. reservedTime is wrapped in
 * TimeEpoch, and mapToEstimatedPrice maps the price range.
 */
fun PreBookDto.toPreBook(): PreBook = PreBook(
    id = id,
    origin = mapToPlace(origin),
    destinations = destinations.map(::mapToPlace),
    reservedTime = TimeEpoch(reservedTime),
    estimatedPrice = estimatedPrice.mapToEstimatedPrice()
)

/**
 * Copies the notice time, the availability window and the cancellation fee as given.
 */
fun PreBookingConfigDto.toPreBookingConfig(): PreBookingConfig = PreBookingConfig(
    enable = enable,
    noticeSince = noticeSince,
    availableFrom = availableFrom,
    availableUntil = availableUntil,
    cancellationFee = cancellationFee
)

/**
 * A missing classic or backToBack config becomes GeneralFeatureConfig.offOnRelease, and a missing
 * evraLio becomes ReturnRideConfig.default.
 */
fun QuestConfigDto.toQuest(): QuestConfig = QuestConfig(
    classic = classic?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    evraLio = evraLio?.toReturnRideConfig()
        ?: ReturnRideConfig.default,
    backToBack = backToBack?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease
)

/**
 * Builds a ReferrerRevenue from description and title; toPassengerReferralInfo uses it.
 */
fun ReferrerRevenueDto.toReferredRevenue(): ReferrerRevenue = ReferrerRevenue(
    description = description,
    title = title
)

/**
 * Copies the person and progress fields; description and status go through their own mappers.
 */
fun ReferredUserDto.toReferredUser() = ReferredUser(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    done = done,
    total = total,
    remainingDays = remainingDays,
    description = description.toReferredUserDescription(),
    status = status.toReferredUserStatus()
)

/**
 * Copies title and text.
 */
fun ReferredUserDescriptionDto.toReferredUserDescription() =
    ReferredUserDescription(
        title = title,
        text = text
    )

fun ReferredUserStatusDto.toReferredUserStatus() =
    when (this) {
        ReferredUserStatusDto.FINISHED -> ReferredUserStatus.FINISHED
        ReferredUserStatusDto.TODO -> ReferredUserStatus.TODO
        ReferredUserStatusDto.EXPIRED -> ReferredUserStatus.EXPIRED
    }

/**
 * A null shouldShowInLannoDor takes the value from ReturnRideConfig.default.
 */
fun ReturnRideConfigDto.toReturnRideConfig(): ReturnRideConfig = ReturnRideConfig(
    enable = enable,
    shouldShowInLannoDor = shouldShowInLannoDor
        ?: ReturnRideConfig.default.shouldShowInLannoDor
)

/**
 * Builds the domain ride field by field from the DTO. Places, status, tags, driver, checkpoints
 * and the other nested values go through their own mappers, and optional parts stay null when
 * absent unless a fallback is written inline.
 */
fun RideDto.toRide(): Ride {
    // Mappers are resolved lazily from Koin, only when the messaging and call types are built
    val messagingMapper: Lazy<RideMessagingMapper> = KoinJavaComponent.inject(RideMessagingMapper::class.java)
    // KoinJavaComponent.inject returns a Lazy, so nothing is looked up here. The lookup happens
    // when resolveRideMessagingFactory or resolveDriverCallFactory reads the value. Each toRide call
    // creates fresh Lazy wrappers.
    val callMapper: Lazy<DriverCallMapper> = KoinJavaComponent.inject(DriverCallMapper::class.java)
    // Converted once and shared, so the stored chatConfig and the one given to the messaging
    // mapper are the same object.
    val chatConfig = this.chatConfig.toConfig()

    // driver?.toDriver() is evaluated twice, once for driver and once for messagingType, building
    // two separate Driver objects; each is null when the driver or its plate number is missing.
    // hasReturn turns null into false, checkpoints stays null when absent, and location keeps the
    // driver location straight from the DTO.
    return Ride(
        id = RideId(id),
        batchId = batchId,
        origin = mapToPlace(origin),
        destinations = mutableListOf<Place>().apply {
            // Destinations are copied into a new mutable list in server order; an empty list gives
            // an empty list.
            this@toRide.destinations.forEach { add(mapToPlace(it)) }
        },
        createdAt = createdAt,
        status = mapToRideStatus(status),
        assumedStatus = assumedStatus?.let(::mapToRideStatus),
        waitingTime = waitingTime,
        paymentMethod = paymentMethod.toPaymentMethod(),
        chargedMethod = chargedMethod?.toChargedMethod(),
        walletType = walletType?.toWalletType(),
        passengerShare = passengerShare,
        passengerPrice = passengerPrice,
        fare = fare,
        discountAmount = discountAmount,
        numberOfPassengers = numberOfPassengers,
        tags = tags?.map { it.mapToRideTag() },
        driver = driver?.toDriver(),
        requestDescription = requestDescription,
        serviceKey = serviceKey,
        statusInfo = statusInfo,
        tippingInfo = tippingInfo,
        chatConfig = chatConfig,
        code = code,
        pickUpEndTime = pickUpEndTime,
        receiverInfo = receiverInfo,
        arrivedAt = arrivedAt,
        hasReturn = hasReturn ?: false,
        disclaimerRidePrice = disclaimer?.let { DisclaimerRidePrice(it.title, it.description) },
        unCertainPrice = uncertainPriceDto?.let {
            // Each bound is built from passengerShare and discount of the matching DTO bound;
            // finalizationTime and message are copied.
            UncertainPrice(
                lowerBound = PriceShare(it.lowerBound.passengerShare, it.lowerBound.discount),
                upperBound = PriceShare(it.upperBound.passengerShare, it.upperBound.discount),
                finalizationTime = it.finalizationTime,
                message = it.message
            )
        },
        deliveryRequestDetails = deliveryRequestDetails,
        walkingConfig = walkingConfig?.toWalkingConfig(),
        requestExpiresAt = requestExpiresAt,
        showUpTimeCounterStartTime = showUpTimeCounterStartTime,
        provider = provider,
        checkpoints = checkpoints?.map { it.mapToCheckPoints() },
        statusDetails = statusDetails,
        location = RideLocation(driverArrivalEstimation, arrivalTime, driver?.location),
        rider = rider?.toRider(),
        messagingType = resolveRideMessagingFactory(messagingMapper).toRideMessagingType(chatConfig, driver?.toDriver(), messagingConfig),
        callType = resolveDriverCallFactory(callMapper).toDriverCallType(driver?.profile?.hearingImpaired.orFalse(), callConfig),
        needTrunk = serviceOptions?.needTrunk,
        silentMode = serviceOptions?.silentMode,
        bnplProvider = bnplProvider,
    )
}

/**
 * Unwraps the ride from a poll response; the mapping and the Koin requirement are the same as for
 * the other overload.
 */
fun mapToRide(req: PollRideResponseDto): Ride = req.ride.toRide()

/**
 * Each reason goes through toModel in order; the warning is mapped only when present.
 */
fun RideCancellationDto.toRideCancellation(): RideCancellation = RideCancellation(
    reasons = reasons.map { it.toModel() },
    warning = cancellationWarning?.toCancellationWarning()
)

/**
 * Wire names differ from domain names here. A null rfoInsideTorvaVex becomes false.
 */
fun RideForOthersDto.toRideForOthers() = RideForOthers(
    enable = enable,
    suggestionRadiusMeters = suggestionRadiusMeters,
    lateOnboardingNotificationSecondsAfterDriverArrived = lateOnboardingNotificationSecondsAfterDriverArrived,
    maxNumberOfRiders = maxNumberOfRiders,
    rfoInsideTorvaVex = rfoInsideTorvaVex ?: false
)

/**
 * A null DTO turns the redesign off.
 */
fun toRideRequestRedesignConfig(dto: RideRequestRedesignConfigDto?) =
    RideRequestRedesignConfig(enable = dto?.enable ?: false)

/**
 * Copies the enable flag.
 */
fun RidePreviewRedesignConfigDto.toRidePreviewRedesignConfig() =
    RidePreviewRedesignConfig(enable = enable)

/**
 * Copies the enable flag.
 */
fun RidePreviewCategorizationConfigDto.toRidePreviewCategorizationConfig() =
    RidePreviewCategorizationConfig(enable = enable)

/**
 * Copies the id, full name and phone number.
 */
fun RiderDto.toRider(): Rider = Rider(
    id = id,
    fullName = fullName,
    phoneNumber = phoneNumber
)

fun AnalyticsAppConfigDto.RippleConfigDto.toRippleConfig(): AnalyticsAppConfig.RippleConfig =
    AnalyticsAppConfig.RippleConfig(
        enable = enable,
        apiKey = apiKey ?: AnalyticsAppConfig.RippleConfig.default.apiKey,
        cabApiKey = cabApiKey ?: AnalyticsAppConfig.RippleConfig.default.cabApiKey,
        superAppApiKey = superAppApiKey
            ?: AnalyticsAppConfig.RippleConfig.default.superAppApiKey,
        endpoint = endpoint ?: AnalyticsAppConfig.RippleConfig.default.endpoint,
        apiKeyHeader = apiKeyHeader ?: AnalyticsAppConfig.RippleConfig.default.apiKeyHeader,
        flushInterval = flushInterval
            ?: AnalyticsAppConfig.RippleConfig.default.flushInterval,
        maxBatchSize = maxBatchSize
            ?: AnalyticsAppConfig.RippleConfig.default.maxBatchSize,
        maxRetries = maxRetries ?: AnalyticsAppConfig.RippleConfig.default.maxRetries,
        batchOptions = batchOptions?.toDomain(AnalyticsAppConfig.RippleConfig.default.batchOptions)
            ?: AnalyticsAppConfig.RippleConfig.default.batchOptions,
        retryOptions = retryOptions?.toDomain(AnalyticsAppConfig.RippleConfig.default.retryOptions)
            ?: AnalyticsAppConfig.RippleConfig.default.retryOptions,
        maxBufferSize = maxBufferSize ?: AnalyticsAppConfig.RippleConfig.default.maxBufferSize,
        eventTtl = eventTtl ?: AnalyticsAppConfig.RippleConfig.default.eventTtl,
        telemetryOptions = telemetryOptions?.toDomain(AnalyticsAppConfig.RippleConfig.default.telemetryOptions)
            ?: AnalyticsAppConfig.RippleConfig.default.telemetryOptions
    )

/**
 * chatEnable goes through orFalse, and modes stays null when absent. A missing penalty becomes a
 * disabled penalty with empty text.
 */
fun SafetyConfigDto.toSafetyConfig(): SafetyConfig = SafetyConfig(
    enable = enable,
    chatEnable = chatEnable.orFalse(),
    modes = modes?.map { it.toSafetyModeConfig() },
    locationSendingFrequency = locationSendingFrequency,
    tips = tips,
    penalty = penalty?.let { SafetyPenalty(it.enable, it.text) }
        ?: SafetyPenalty(enable = false, text = "")
)

/**
 * Some names change on the way: sampleRate becomes sentrySampleRate and profileSampleRate becomes
 * profilesSampleRate. All values are copied with no fallback.
 */
fun AnalyticsAppConfigDto.SentryConfigDto.toSentryConfig(): AnalyticsAppConfig.SentryConfig =
    AnalyticsAppConfig.SentryConfig(
        enable = enable,
        dsn = dsn,
        sentrySampleRate = sampleRate,
        tracesSampleRate = tracesSampleRate,
        profilesSampleRate = profileSampleRate,
        profileSessionSampleRate = profileSessionSampleRate,
        sessionReplaySampleRate = sessionReplaySampleRate,
        sessionReplayErrorSampleRate = sessionReplayErrorSampleRate,
        attachScreenshot = attachScreenshot,
        sessionReplayMaskAllText = sessionReplayMaskAllText,
        sessionReplayMaskAllImages = sessionReplayMaskAllImages,
        maxBreadcrumbs = maxBreadcrumbs
    )

/**
 * A null DTO gives null rather than a default; expirationTimeMs is copied without conversion.
 */
fun toServiceGridExpiration(dto: ServiceGridExpirationDto?) = dto?.let {
    ServiceGridExpiration(it.enable, it.expirationTimeMs)
}

/**
 * A null DTO or a null field gives a disabled config with all three timers at 0.
 */
fun toShowUpTimeConfig(dto: ShowUpTimeConfigDto?): ShowUpTimeConfig =
    ShowUpTimeConfig(
        enable = dto?.enable ?: false,
        timerStart = dto?.timerStart ?: 0,
        timerAlert = dto?.timerAlert ?: 0,
        timerThreshold = dto?.timerThreshold ?: 0
    )

/**
 * The low and high accuracy settings fall back to SmoothZoomConfig.default separately, so one can
 * be present without the other.
 */
fun SmoothZoomConfigDto.toSmoothZoomConfig(): SmoothZoomConfig = SmoothZoomConfig(
    lowAccuracyConfig = lowAccuracyConfig?.toLocationAccuracyData()
        ?: SmoothZoomConfig.default.lowAccuracyConfig,
    highAccuracyConfig = highAccuracyConfig?.toLocationAccuracyData()
        ?: SmoothZoomConfig.default.highAccuracyConfig
)

/**
 * Each flag is compared with true, so both null and false give false.
 */
fun StartupExperienceConfigDto.toStartupExperienceConfig(): StartupExperienceConfig = StartupExperienceConfig(
    noSplash = noSplash == true,
    lazyStartup = lazyStartup == true,
    tilesFirst = tilesFirst == true,
    networkResilience = networkResilience == true,
    splashAnimation = splashAnimation == true
)

/**
 * Copies the enable flag.
 */
fun SuperAppMessageDto.toSuperAppMessage(): SuperAppMessage {
    return SuperAppMessage(
        enable = enable
    )
}

/**
 * links.first() throws NoSuchElementException when the list is empty, so the server must send at
 * least one link; only the first link's url is used.
 */
fun AppUpdateInfoDto.toUpdateInfo(): UpdateInfo {
    val version = this.versionName
    val changes = this.changes
    val isForced = this.isForced
    val link = this.links.first()

    // A missing skipCount becomes 3, and a missing description becomes an empty message.
    // versionName is renamed to version and changes to changelogItem.
    return UpdateInfo(
        skipCount = skipCount ?: 3,
        version = version,
        changelogItem = changes,
        isForced = isForced,
        latestVersionUrl = link.url,
        message = description ?: ""
    )
}

/**
 * enable becomes enabled.
 */
fun UrgentConfigDto.toUrgentConfig(): UrgentConfig = UrgentConfig(
    enabled = enable
)

/**
 * walkingEnable goes through orTrue, while numberMaskEnable and isSenior go through orFalse, so
 * the two groups resolve a null differently.
 */
fun UserSettingsWrapperDto.toUserSettings(): UserSettings = UserSettings(
    numberMaskEnable = settings.numberMaskEnable.orFalse(),
    walkingEnable = settings.walkingEnable.orTrue(),
    isSenior = settings.isSenior.orFalse()
)

/**
 * The arguments before details are positional and must follow the WalkConfig constructor order;
 * details is mapped only when present.
 */
fun WalkConfigDto.toWalkConfig(): WalkConfig =
    WalkConfig(enabled, this.default, enablingWarningTitle, enablingWarningText, settingTitle, settingDescription, details = details?.toWalkingDetails())

/**
 * Copies enabled and forced.
 */
fun WalkingConfigDto.toWalkingConfig() = WalkingConfig(enabled = enabled, forced = forced)

/**
 * Both states go through the same toWalkingFabData, and each must be present.
 */
fun WalkingDetailsDto.toWalkingDetails() = WalkingDetails(
    enable = enable.toWalkingFabData(),
    disable = disable.toWalkingFabData()
)

/**
 * Copies icon and toggleLabel.
 */
fun WalkingFabDataDto.toWalkingFabData() = WalkingFabData(
    icon = icon,
    toggleLabel = toggleLabel
)

/**
 * Exhaustive over the two wallet types; toRide uses it only when walletType is present.
 */
fun WalletTypeDto.toWalletType() = when (this) {
    WalletTypeDto.SOLLAFEN_WALLET -> WalletType.SollafenWallet
    WalletTypeDto.BNPL -> WalletType.BNPL
}

/**
 * licenseKey and forcedSync fall back to AnalyticsAppConfig.default.webEngage when null; enable is
 * copied.
 */
fun AnalyticsAppConfigDto.WebEngageAppConfig.toWebEngageConfig() =
    AnalyticsAppConfig.WebEngageAppConfig(
        enable = enable,
        licenseKey = licenseKey ?: AnalyticsAppConfig.default.webEngage.licenseKey,
        forcedSync = forcedSync ?: AnalyticsAppConfig.default.webEngage.forcedSync
    )

/**
 * A missing redirect or cookie URL is taken from WebTicketingConfig.default.
 */
fun WebTicketingConfigDto.toWebTicketingConfig(): WebTicketingConfig = WebTicketingConfig(
    enable = enable,
    redirectUrl = redirectUrl ?: WebTicketingConfig.default.redirectUrl,
    cookieUrl = cookieUrl ?: WebTicketingConfig.default.cookieUrl
)

/**
 * Uses the same merge as the batch options: each null field is taken from options. Example:
 * setting only maxRetries to 5 gives 5 plus the fallback intervals and multiplier; with options
 * null, the unset fields stay null.
 */
fun AnalyticsAppConfigDto.RetryOptionsDto.toDomain(
    options: AnalyticsAppConfig.RippleConfig.RetryOptions? = AnalyticsAppConfig.RippleConfig.default.retryOptions
): AnalyticsAppConfig.RippleConfig.RetryOptions =
    AnalyticsAppConfig.RippleConfig.RetryOptions(
        maxRetries = maxRetries ?: options?.maxRetries,
        initialRetryIntervalMs = initialRetryIntervalMs ?: options?.initialRetryIntervalMs,
        maxRetryIntervalMs = maxRetryIntervalMs ?: options?.maxRetryIntervalMs,
        backoffMultiplier = backoffMultiplier ?: options?.backoffMultiplier
    )

/**
 * A null list gives an empty list. Each checkpoint still needs a location, or the !! in
 * mapToCheckPoints throws.
 */
fun mapToCheckPoints(list: List<CheckPointDto>?): List<CheckPoint> = list?.map { it.mapToCheckPoints() } ?: emptyList()

/**
 * Fills enable and flushIntervalMs from options when null; with no options and no value, the field
 * stays null.
 */
fun AnalyticsAppConfigDto.TelemetryOptionsDto.toDomain(
    options: AnalyticsAppConfig.RippleConfig.TelemetryOptions? = AnalyticsAppConfig.RippleConfig.default.telemetryOptions
): AnalyticsAppConfig.RippleConfig.TelemetryOptions =
    AnalyticsAppConfig.RippleConfig.TelemetryOptions(
        enable = enable ?: options?.enable,
        flushIntervalMs = flushIntervalMs ?: options?.flushIntervalMs
    )
