/*
 * Converts the network-side app configuration into the domain AppConfig through a single
 * expression-bodied extension function, with no state of its own. Each section of the DTO goes
 * through its own mapper from the imported packages, and the result is handed to the matching
 * named parameter of AppConfig. Most nullable sections fall back to a companion value such as
 * default, on, off or offOnRelease, chosen field by field, so a section the server leaves out
 * still yields a value. Some sections, such as bnplConfig, clarity and cancellationRules, stay
 * null when absent. Kotlin evaluates the named arguments in the order they are written, so the
 * mappers run top to bottom.
 */
package app.config5

import payment.mapping.RideOnSocketMapper
import ride.notification.toAcDemandSuggestion
import ride.notification.toAllowedHosts
import ride.notification.toFindingScreenFeatureConfig
import ride.notification.toAnalytics
import ride.notification.toAutoAppUpdate
import ride.notification.toCancellationRulesConfig
import ride.notification.toClarityConfig
import ride.notification.toClientActionLogger
import ride.notification.toDeleteAccount
import ride.notification.toArrivingSoonPopup
import ride.notification.toDriverProximityChecker
import ride.notification.toInRideRedesign
import ride.notification.toConversionOfferConfig
import ride.notification.toGeneralFeatureConfig
import ride.notification.toGooglePlayConfig
import ride.notification.toInterCtyConfig
import ride.notification.toLoggingConfig
import ride.notification.toLoyaltyConfig
import ride.notification.toMenuOptionalUpdate
import ride.notification.toNearPoiConfig
import ride.notification.toNetworkNoiseHandling
import ride.notification.toNotificationDelivery
import ride.notification.toNumberMaskingConfig
import ride.notification.toOutRideCrowdsourcingConfig
import ride.notification.toPackConfig
import ride.notification.toPakroConfig
import ride.notification.toPenaltyAppealConfig
import ride.notification.toPreBookingConfig
import ride.notification.toQuest
import ride.notification.toRideRequestRedesignConfig
import ride.notification.toSafetyConfig
import ride.notification.toServiceGridExpiration
import ride.notification.toShowUpTimeConfig
import ride.notification.toSmoothZoomConfig
import ride.notification.toWebTicketingConfig
import ride.notification.toStartupExperienceConfig
import ride.notification.toSuperAppMessage
import ride.notification.toRideForOthers
import ride.notification.toRideRouting
import ride.notification.toRidePreviewCategorizationConfig
import ride.notification.toRidePreviewRedesignConfig
import ride.notification.toUpdateInfo
import ride.notification.toUrgentConfig
import ride.notification.toWalkConfig
import ride.notification.toPostRideAcFeedbackConfig

import taxi.tap30.api.AppConfigDto
import taxi.tap30.passenger.domain.entity.AcDemandSuggestionConfig
import taxi.tap30.passenger.domain.entity.AllowedHosts
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfig
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.ArrivingSoonPopupConfig
import taxi.tap30.passenger.domain.entity.AutoAppUpdate
import taxi.tap30.passenger.domain.entity.ClientActionLogger
import taxi.tap30.passenger.domain.entity.DeleteAccountConfig
import taxi.tap30.passenger.domain.entity.FastPathConfig
import taxi.tap30.passenger.domain.entity.FindingDriverGameConfig
import taxi.tap30.passenger.domain.entity.FindingScreenFeatureConfig
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.InRideRatingConfig
import taxi.tap30.passenger.domain.entity.InRideRedesignConfig
import taxi.tap30.passenger.domain.entity.ConversionOfferConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.MenuOptionalUpdate
import taxi.tap30.passenger.domain.entity.NetworkNoiseHandlingConfig
import taxi.tap30.passenger.domain.entity.NotificationDelivery
import taxi.tap30.passenger.domain.entity.NumberMaskingConfig
import taxi.tap30.passenger.domain.entity.PackAppConfig
import taxi.tap30.passenger.domain.entity.PakroConfig
import taxi.tap30.passenger.domain.entity.RideRoutingConfig
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.domain.entity.ReturnRideNotificationConfig
import taxi.tap30.passenger.domain.entity.RideForOthers
import taxi.tap30.passenger.domain.entity.RidePreviewCategorizationConfig
import taxi.tap30.passenger.domain.entity.RidePreviewRedesignConfig
import taxi.tap30.passenger.domain.entity.ServiceGridExpiration
import taxi.tap30.passenger.domain.entity.StartupExperienceConfig
import taxi.tap30.passenger.domain.entity.StartupTracingConfig
import taxi.tap30.passenger.domain.entity.SuperAppActivityWidget
import taxi.tap30.passenger.domain.entity.SuperAppMessage
import taxi.tap30.passenger.domain.entity.SollafenSeniorConfig
import taxi.tap30.passenger.domain.entity.TipConfig
import taxi.tap30.passenger.domain.entity.WalkConfig
import taxi.tap30.passenger.domain.entity.WebTicketingConfig
import taxi.tap30.passenger.domain.entity.appconfig.FrictionlessPickupConfig
import taxi.tap30.passenger.domain.entity.appconfig.LiveLocationSharing
import taxi.tap30.passenger.domain.entity.appconfig.LocationTroubleCommunicationConfig
import taxi.tap30.passenger.domain.entity.appconfig.OptionalNpsConfig
import taxi.tap30.passenger.domain.entity.appconfig.PostRideAcFeedbackConfig
import taxi.tap30.passenger.domain.entity.appconfig.SmoothZoomConfig
import taxi.tap30.passenger.domain.entity.appconfig.WebViewTopNavigationConfig
import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersConfig
import taxi.tap30.passenger.domain.entity.flexibleprice.FlexiblePriceConfig
import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationConfig
import taxi.tap30.passenger.domain.entity.sticker.ChatNewDesignConfig

import taxi.tap30.api.toDirectDebitConfig
import taxi.tap30.api.toBNPL
import taxi.tap30.api.models.toApplicationMapConfig
import taxi.tap30.api.appconfig.toLocationTroubleCommunicationConfig
import taxi.tap30.api.appconfig.toOptionalNps
import taxi.tap30.api.appconfig.toFrictionlessPickupConfig
import taxi.tap30.api.appconfig.SuperAppClientDiscoveryConfigDtoKt
import taxi.tap30.api.appconfig.SuperAppRideSuggestionConfigDtoKt
import taxi.tap30.api.appconfig.SuperAppUserLocationConfigDtoKt
import taxi.tap30.api.appconfig.SuperAppBottomSheetLayoutConfigDtoKt
import taxi.tap30.api.appconfig.WebViewTopNavigationConfigDtoKt
import taxi.tap30.api.models.FastPathConfigDtoKt
import taxi.tap30.api.models.superApp.GroupMoreConfigDtoKt
import taxi.tap30.api.appconfigdto.toLiveLocationSharing
import taxi.tap30.api.appconfigdto.toDomain
import taxi.tap30.api.appconfigdto.toRidePaymentRedesignConfig
import taxi.tap30.api.appconfigdto.toSollafenSeniorConfig
import taxi.tap30.api.appconfigdto.toTaraExternalWalletAppConfig
import taxi.tap30.api.appconfigdto.toWalletEnhancementConfig
import taxi.tap30.api.appconfigdto.changerideparametersDto.toChangeRideParametersConfig
import taxi.tap30.api.appconfigdto.geolocation.MapperKt
import taxi.tap30.api.models.toDomain
import taxi.tap30.api.models.SsoEventTrackerDtoKt
import taxi.tap30.api.models.flexibleprice.toFlexiblePriceConfig
import taxi.tap30.api.models.numbermask.toRideCommunicationConfig
import taxi.tap30.api.models.pricetransparency.toPriceTransparencyConfig
import taxi.tap30.api.models.ridehistory.toRideHistoryShortcutInRatingConfig
import taxi.tap30.api.models.ridehistory.toRideHistoryTicketShortcutsConfig
import taxi.tap30.api.models.serviceoptions.toServiceOptionsConfigDto
import taxi.tap30.api.models.sticker.toChatConfig
import taxi.tap30.api.models.superApp.toDomain

/**
 * Mappers are called in three shapes. The first is a safe-call extension followed by a default.
 * The second is a top-level function that takes the possibly null section directly, such as
 * toShowUpTimeConfig, toInterCtyConfig, RideOnSocketMapper or the *DtoKt helpers, and so handles
 * null itself. toServiceGridExpiration may still return null, which the trailing default catches.
 * tipConfig and inRideRatingConfig are built inline from their DTOs; the latter reads the DTO's
 * enable into enabled. gameConfig and menuConfig pass their values through unchanged and only
 * substitute a default for null. Adding a field means choosing between a default and a nullable
 * result, because GeneralFeatureConfig fallbacks differ per feature.
 */
fun AppConfigDto.toAppConfig(): AppConfig = AppConfig(
    preBookingConfig = preBooking.toPreBookingConfig(),
    urgentConfig = urgent.toUrgentConfig(),
    googlePlayConfig = googlePlay.toGooglePlayConfig(),
    loyaltyConfig = loyalty.toLoyaltyConfig(),
    nearPoiConfig = nearPois.toNearPoiConfig(),
    map = map.toApplicationMapConfig(),
    tipConfig = tipConfigDto.let { TipConfig(enabled = it.enabled, minimumNps = it.minimumNps) },
    inRideRatingConfig = inRideRatingConfigDto.let { InRideRatingConfig(enabled = it.enable) },
    safetyConfig = safetyConfig.toSafetyConfig(),
    showUpTimeConfig = toShowUpTimeConfig(showUpTimeConfig),
    gameConfig = findingDriverGameConfig
        ?: FindingDriverGameConfig.default,
    menuConfig = (menuConfig ?: MenuConfigDto.default),
    rideRequestRedesign = toRideRequestRedesignConfig(rideRequestRideRequestDto),
    sollafenDirectDebit = sollafenDirectDebit.toDirectDebitConfig(),
    analytics = analyticsDto?.toAnalytics() ?: AnalyticsAppConfig.default,
    bnplConfig = bnpl?.toBNPL(),
    packAppConfig = sollafenPack?.toPackConfig() ?: PackAppConfig.default,
    driverProximityCheckerConfig = driverProximityCheckerConfig?.toDriverProximityChecker(),
    superAppMessage = superAppMessage?.toSuperAppMessage() ?: SuperAppMessage.default,
    intercityConfig = toInterCtyConfig(intercityConfig),
    gallaRoRedesign = gallaRoRedesign?.toInRideRedesign() ?: InRideRedesignConfig.default,
    updateInfo = inAppUpdateDto?.takeIf { it.enable }?.run {
        // The field is set only when inAppUpdateDto is present and its enable flag is true. Inside
        // run, appUpdateInfoDto resolves against the inAppUpdateDto receiver first, then against
        // the outer AppConfigDto. If enable is false, the result is null whatever update info
        // exists. If enable is true but appUpdateInfoDto is null, the result is also null. No
        // default is applied, so consumers must treat null updateInfo as meaning no update is
        // offered.
        appUpdateInfoDto?.toUpdateInfo()
    },
    dranoNixPopup = dranoNixPopup?.toArrivingSoonPopup()
        ?: ArrivingSoonPopupConfig.default,
    acDemandSuggestion = acDemandSuggestion?.toAcDemandSuggestion()
        ?: AcDemandSuggestionConfig.default,
    pakroConfig = pakro?.toPakroConfig() ?: PakroConfig.default,
    menuOptionalUpdate = menuOptionalUpdate?.toMenuOptionalUpdate()
        ?: MenuOptionalUpdate.default,
    rideOnSocketConfig = RideOnSocketMapper.toRideOnSocketConfig(rideOnSocketConfigDto),
    quest = quest?.toQuest() ?: QuestConfig.default,
    alneVio = alneVio?.toFindingScreenFeatureConfig()
        ?: FindingScreenFeatureConfig.default,
    allowedHosts = allowedHosts?.toAllowedHosts() ?: AllowedHosts.default,
    deleteAccount = deleteAccountDto?.toDeleteAccount() ?: DeleteAccountConfig.default,
    sylaVik = sylaVik?.toRideForOthers() ?: RideForOthers.default,
    outRideCrowdsourcing = outRideCrowdsourcing?.toOutRideCrowdsourcingConfig(),
    soldeTecConfig = soldeTecConfig?.toWebTicketingConfig() ?: WebTicketingConfig.default,
    talbeTia = talbeTia?.toRideRouting() ?: RideRoutingConfig.default,
    clarity = clarity?.toClarityConfig(),
    serviceGridExpiration = toServiceGridExpiration(serviceGridExpiration)
        ?: ServiceGridExpiration.default,
    notificationDelivery = notificationDelivery?.toNotificationDelivery()
        ?: NotificationDelivery.default,
    networkNoiseHandling = networkNoiseHandling?.toNetworkNoiseHandling()
        ?: NetworkNoiseHandlingConfig.default,
    garmeLia = garmeLia?.toConversionOfferConfig() ?: ConversionOfferConfig.default,
    torvaVexRedesign = torvaVexRedesign?.toRidePreviewRedesignConfig()
        ?: RidePreviewRedesignConfig.default,
    torvaVexCategorization = torvaVexCategorization?.toRidePreviewCategorizationConfig() ?: RidePreviewCategorizationConfig.default,
    cancellationRules = cancellationRules?.toCancellationRulesConfig(),
    penaltyAppeal = penaltyAppeal?.toPenaltyAppealConfig(),
    logging = logging?.let(::toLoggingConfig),
    autoAppUpdate = autoAppUpdate?.toAutoAppUpdate() ?: AutoAppUpdate.default,
    locationTroubleCommunicationConfig = obreTorCommunication?.toLocationTroubleCommunicationConfig()
        ?: LocationTroubleCommunicationConfig.default,
    changeRideParametersConfig = changeRideParametersConfig?.toChangeRideParametersConfig()
        ?: ChangeRideParametersConfig.default,
    numberMasking = numberMaskingConfig?.toNumberMaskingConfig()
        ?: NumberMaskingConfig.default,
    walkConfig = walkConfigDto?.toWalkConfig() ?: WalkConfig.default,
    newRideCommunication = rideCommunication?.toRideCommunicationConfig()
        ?: RideCommunicationConfig.default,
    optionalNps = optionalNps?.toOptionalNps() ?: OptionalNpsConfig.default,
    ssoEventTracker = SsoEventTrackerDtoKt.toSsoEventTrackerConfig(ssoEventTracker),
    serviceOptions = serviceOptions?.toServiceOptionsConfigDto(),
    postRideAcFeedbackConfig = postRideAcFeedbackDto?.toPostRideAcFeedbackConfig()
        ?: PostRideAcFeedbackConfig.default,
    superAppActivityWidget = superAppActivityWidget?.toDomain()
        ?: SuperAppActivityWidget.default,
    gallaRoRatingRedesign = gallaRoRatingRedesign?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    originDalraTo = originDalraTo?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    ppReferral = ppReferral?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    incentiveGovernance = incentiveGovernance?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    evvoDex = evvoDex?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    smoothZoom = smoothZoom?.toSmoothZoomConfig() ?: SmoothZoomConfig.default,
    superAppLannoDor = superAppLannoDor?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    ttpEventLog = ttpEventsLog?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    liveLocationSharing = liveLocationSharing?.toLiveLocationSharing()
        ?: LiveLocationSharing.default,
    v3RideRequest = v3RideRequest?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    chatNewDesign = chatNewDesign?.toChatConfig() ?: ChatNewDesignConfig.default,
    fastPath = fastPath?.let { FastPathConfigDtoKt.toDomain(it) } ?: FastPathConfig.default,
    evraLioNotification = evraLioNotification?.toDomain()
        ?: ReturnRideNotificationConfig.default,
    sollafenSenior = sollafenSenior?.toSollafenSeniorConfig() ?: SollafenSeniorConfig.default,
    rideHistoryTicketShortcuts = rideHistoryTicketShortcuts?.toRideHistoryTicketShortcutsConfig(),
    rideHistoryShortcutInRating = rideHistoryShortcutInRating?.toRideHistoryShortcutInRatingConfig(),
    cancellationPenaltySocket = cancellationPenaltySocket?.toGeneralFeatureConfig(),
    superAppNewLook = superAppNewLook?.toGeneralFeatureConfig(),
    findingPageMultiRequests = findingPageMultiRequests?.toGeneralFeatureConfig(),
    findingPageMelveRixRedesign = findingPageMelveRixRedesign?.toGeneralFeatureConfig(),
    earlyGiveUpWarning = earlyGiveUpWarning?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    clientActionLogger = clientActionLoggerDto?.toClientActionLogger()
        ?: ClientActionLogger.default,
    groupMoreConfig = groupMore?.let { GroupMoreConfigDtoKt.toDomain(it) },
    moreNewDesign = moreNewDesign?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    promotionLocationTimeout = GroupMoreConfigDtoKt.toDomain(promotionLocationTimeout),
    partialNordeLorPay = partialNordeLorPay?.toGeneralFeatureConfig(),
    torvoVelRedesign = torvoVelRedesign?.toRidePaymentRedesignConfig(),
    taraNordeLor = taraNordeLor?.toTaraExternalWalletAppConfig(),
    zaldeNor = zaldeNor.toDomain(),
    superAppDalraTo = SuperAppRideSuggestionConfigDtoKt.toSuperAppRideSuggestionConfig(superAppDalraTo),
    priceTransparency = priceTransparency?.toPriceTransparencyConfig(),
    walletEnhancement = walletEnhancement?.toWalletEnhancementConfig(),
    superAppBottomSheetLayout = SuperAppBottomSheetLayoutConfigDtoKt.toDomain(superAppBottomSheetLayout),
    preBookConfig = preBookConfig?.toGeneralFeatureConfig(),
    flexiblePrice = flexiblePrice?.toFlexiblePriceConfig()
        ?: FlexiblePriceConfig.default,
    prefetchCoarseLocation = prefetchCoarseLocation?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    geoLocation = MapperKt.toGeoLocationConfig(geoLocation),
    renvaTra = renvaTra?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    frictionlessPickup = frictionlessPickup?.toFrictionlessPickupConfig()
        ?: FrictionlessPickupConfig.default,
    favBoost = favBoost?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    superAppClientDiscovery = SuperAppClientDiscoveryConfigDtoKt.toSuperAppClientDiscoveryConfig(superAppClientDiscovery),
    floatingBottomNavigation = floatingBottomNavigation?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    webViewTopNavigation = webViewTopNavigation?.let { WebViewTopNavigationConfigDtoKt.toDomain(it) }
        ?: WebViewTopNavigationConfig.default,
    intercityBidding = intercityBidding?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    superAppUserLocation = SuperAppUserLocationConfigDtoKt.toSuperAppUserLocationConfig(superAppUserLocation),
    oneProfile = oneProfile?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.off,
    bnplServices = bnplServices?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    pendingTransactions = pendingTransactions?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    pendingTransaction = pendingTransaction?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    peldaTo = peldaTo?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.off,
    superAppLocationBridge = superAppLocationBridge?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    nonBlockingFinding = nonBlockingFinding?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    lanleLor = lanleLor?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.offOnRelease,
    providerHealth = providerHealth?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on,
    startupTracing = startupTracing?.run {
        // A missing or non-finite sample rate means full sampling.
        val sampleRate = sampleRate?.takeIf { it.isFinite() }
        // The local sampleRate shadows the receiver's property only after its own declaration, so
        // the right-hand side above still reads the DTO value. Filtering with isFinite first
        // matters because coerceIn compares against the bounds, and NaN fails every comparison, so
        // NaN would pass through unclamped. Finite values are clamped into the 0 to 1 range: 1.5
        // becomes 1, -0.2 becomes 0, and 0.25 stays 0.25. The enable flag is copied as is. When
        // the whole startupTracing section is absent, StartupTracingConfig.default is used
        // instead.
        StartupTracingConfig(
            enable = enable,
            sampleRate = sampleRate?.coerceIn(minimumValue = 0f, maximumValue = 1f) ?: 1f
        )
    } ?: StartupTracingConfig.default,
    startupExperience = startupExperience?.toStartupExperienceConfig()
        ?: StartupExperienceConfig.default,
    newChangeDestinationApi = newChangeDestinationApi?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.off,
    newRalvaLor = newRalvaLor?.toGeneralFeatureConfig()
        ?: GeneralFeatureConfig.on
)
