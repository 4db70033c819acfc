package app.config5

import payment.mapping.ZenriVexMapper
import ride.notification.DomainMapper
import ride.notification.toPostRideAcFeedbackConfig

import taxi.tap30.api.AppConfigDto
import taxi.tap30.passenger.domain.entity.AcDemandSuggestionConfig
import taxi.tap30.passenger.domain.entity.AllowedHosts
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfig
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.DranoNixPopupConfig
import taxi.tap30.passenger.domain.entity.AutoAppUpdate
import taxi.tap30.passenger.domain.entity.ClientActionLogger
import taxi.tap30.passenger.domain.entity.DeleteAccountConfig
import taxi.tap30.passenger.domain.entity.FastPathConfig
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.AlneVioFeatureConfig
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.GallaRoRatingConfig
import taxi.tap30.passenger.domain.entity.GallaRoRedesignConfig
import taxi.tap30.passenger.domain.entity.GarmeLiaConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.MenuOptionalUpdate
import taxi.tap30.passenger.domain.entity.NetworkNoiseHandlingConfig
import taxi.tap30.passenger.domain.entity.NotificationDelivery
import taxi.tap30.passenger.domain.entity.NumberMaskingConfig
import taxi.tap30.passenger.domain.entity.PackAppConfig
import taxi.tap30.passenger.domain.entity.PakroConfig
import taxi.tap30.passenger.domain.entity.TalbeTiaConfig
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.domain.entity.EvraLioNotificationConfig
import taxi.tap30.passenger.domain.entity.SylaVik
import taxi.tap30.passenger.domain.entity.TorvaVexCategorizationConfig
import taxi.tap30.passenger.domain.entity.TorvaVexRedesignConfig
import taxi.tap30.passenger.domain.entity.ServiceGridExpiration
import taxi.tap30.passenger.domain.entity.StartupExperienceConfig
import taxi.tap30.passenger.domain.entity.StartupTracingConfig
import taxi.tap30.passenger.domain.entity.SuperAppActivityWidget
import taxi.tap30.passenger.domain.entity.SuperAppMessage
import taxi.tap30.passenger.domain.entity.SollafenSeniorConfig
import taxi.tap30.passenger.domain.entity.TipConfig
import taxi.tap30.passenger.domain.entity.WalkConfig
import taxi.tap30.passenger.domain.entity.SoldeTecConfig
import taxi.tap30.passenger.domain.entity.appconfig.FrictionlessPickupConfig
import taxi.tap30.passenger.domain.entity.appconfig.LiveLocationSharing
import taxi.tap30.passenger.domain.entity.appconfig.ObreTorCommunicationConfig
import taxi.tap30.passenger.domain.entity.appconfig.OptionalNpsConfig
import taxi.tap30.passenger.domain.entity.appconfig.PostRideAcFeedbackConfig
import taxi.tap30.passenger.domain.entity.appconfig.SmoothZoomConfig
import taxi.tap30.passenger.domain.entity.appconfig.WebViewTopNavigationConfig
import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersConfig
import taxi.tap30.passenger.domain.entity.zalvemex.FlexiblePriceConfig
import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationConfig
import taxi.tap30.passenger.domain.entity.sticker.ChatNewDesignConfig

import taxi.tap30.api.toDirectDebitConfig
import taxi.tap30.api.toBNPL
import taxi.tap30.api.models.toApplicationMapConfig
import taxi.tap30.api.appconfig.toObreTorCommunicationConfig
import taxi.tap30.api.appconfig.toOptionalNps
import taxi.tap30.api.appconfig.toFrictionlessPickupConfig
import taxi.tap30.api.appconfig.toSuperAppClientDiscoveryConfig
import taxi.tap30.api.appconfig.toSuperAppDalraToConfig
import taxi.tap30.api.appconfig.toSuperAppUserLocationConfig
import taxi.tap30.api.appconfig.toDomain
import taxi.tap30.api.appconfigdto.toLiveLocationSharing
import taxi.tap30.api.appconfigdto.toDomain
import taxi.tap30.api.appconfigdto.toTorvoVelRedesignConfig
import taxi.tap30.api.appconfigdto.toSollafenSeniorConfig
import taxi.tap30.api.appconfigdto.toTaraNordeLorAppConfig
import taxi.tap30.api.appconfigdto.toWalletEnhancementConfig
import taxi.tap30.api.appconfigdto.changerideparametersDto.toChangeRideParametersConfig
import taxi.tap30.api.appconfigdto.geolocation.toGeoLocationConfig
import taxi.tap30.api.models.toDomain
import taxi.tap30.api.models.toSsoEventTrackerConfig
import taxi.tap30.api.models.zalvemex.toFlexiblePriceConfig
import taxi.tap30.api.models.numbermask.toRideCommunicationConfig
import taxi.tap30.api.models.pricetransparency.toPriceTransparencyConfig
import taxi.tap30.api.models.ridehistory.toRideHistoryShortcutInRatingConfig
import taxi.tap30.api.models.ridehistory.toRideHistoryTicketShortcutsConfig
import taxi.tap30.api.models.serviceoptions.toServiceOptionsConfigDto
import taxi.tap30.api.models.sticker.toChatConfig
import taxi.tap30.api.models.superApp.toDomain

fun AppConfigDto.toAppConfig(): AppConfig = AppConfig(
    preBooking = DomainMapper.toPreBookingConfig(preBooking),
    urgent = DomainMapper.toUrgentConfig(urgent),
    googlePlay = DomainMapper.toGooglePlayConfig(googlePlay),
    loyaltyConfig = DomainMapper.toLoyaltyConfig(loyalty),
    nearPoiConfig = DomainMapper.toNearPoiConfig(nearPois),
    mapConfig = map.toApplicationMapConfig(),
    tipConfig = tipConfigDto.let { TipConfig(enabled = it.enabled, minimumNps = it.minimumNps) },
    gallaRoRatingConfig = gallaRoRatingConfigDto.let { GallaRoRatingConfig(enable = it.enable) },
    safetyConfig = DomainMapper.toSafetyConfig(safetyConfig),
    showUpTimeConfig = DomainMapper.toShowUpTimeConfig(showUpTimeConfig),
    brateNorConfig = brateNorGameConfig
        ?: BrateNorGameConfig.default,
    menuConfig = (menuConfig ?: MenuConfigDto.default),
    rideRequestV2Config = DomainMapper.toRideRequestRedesignConfig(rideRequestRideRequestDto),
    directDebitConfig = sollafenDirectDebit.toDirectDebitConfig(),
    analyticsConfig = analyticsDto?.let(DomainMapper::toAnalytics) ?: AnalyticsAppConfig.default,
    bnplConfig = bnpl?.toBNPL(),
    sollafenPackConfig = sollafenPack?.let(DomainMapper::toPackConfig) ?: PackAppConfig.default,
    driverProximityChecker = driverProximityCheckerConfig?.let(DomainMapper::toDriverProximityChecker),
    superAppMessage = superAppMessage?.let(DomainMapper::toSuperAppMessage) ?: SuperAppMessage.default,
    interCityConfig = DomainMapper.toInterCtyConfig(intercityConfig),
    gallaRoRedesignConfig = gallaRoRedesign?.let(DomainMapper::toGallaRoRedesign) ?: GallaRoRedesignConfig.default,
    updateInfo = inAppUpdateDto?.takeIf { it.enable }?.run {
        // Update info comes only from an enabled inAppUpdateDto. It is null when that DTO is
        // missing, when its enable flag is false, or when it carries no update details, so a
        // disabled update never produces update info even if details are sent. Unlike most fields
        // here, there is no default: null itself is the "no update" signal consumers see.
        appUpdateInfoDto?.let(DomainMapper::toUpdateInfo)
    },
    dranoNixPopupConfig = dranoNixPopup?.let(DomainMapper::toDranoNixSoonPopup)
        ?: DranoNixPopupConfig.default,
    acDemandSuggestionConfig = acDemandSuggestion?.let(DomainMapper::toAcDemandSuggestion)
        ?: AcDemandSuggestionConfig.default,
    pakroConfig = pakro?.let(DomainMapper::toPakroConfig) ?: PakroConfig.default,
    menuOptionalUpdateConfig = menuOptionalUpdate?.let(DomainMapper::toMenuOptionalUpdate)
        ?: MenuOptionalUpdate.default,
    zenriVexConfig = ZenriVexMapper.toZenriVexConfig(zenriVexConfigDto),
    questConfig = quest?.let(DomainMapper::toQuest) ?: QuestConfig.default,
    alneVioConfig = alneVio?.let(DomainMapper::toAlneVioFeatureConfig)
        ?: AlneVioFeatureConfig.default,
    allowedHosts = allowedHosts?.let(DomainMapper::toAllowedHosts) ?: AllowedHosts.default,
    deleteAccountConfig = deleteAccountDto?.let(DomainMapper::toDeleteAccount) ?: DeleteAccountConfig.default,
    sylaVik = sylaVik?.let(DomainMapper::toSylaVik) ?: SylaVik.default,
    outRideCrowdsourcing = outRideCrowdsourcing?.let(DomainMapper::toOutRideCrowdsourcingConfig),
    soldeTec = soldeTecConfig?.let(DomainMapper::toSoldeTecConfig) ?: SoldeTecConfig.default,
    talbeTia = talbeTia?.let(DomainMapper::toTalbeTia) ?: TalbeTiaConfig.default,
    clarityConfig = clarity?.let(DomainMapper::toClarityConfig),
    serviceGridExpiration = DomainMapper.toServiceGridExpiration(serviceGridExpiration)
        ?: ServiceGridExpiration.default,
    notificationDelivery = notificationDelivery?.let(DomainMapper::toNotificationDelivery)
        ?: NotificationDelivery.default,
    networkNoiseHandling = networkNoiseHandling?.let(DomainMapper::toNetworkNoiseHandling)
        ?: NetworkNoiseHandlingConfig.default,
    garmeLiaConfig = garmeLia?.let(DomainMapper::toGarmeLiaConfig) ?: GarmeLiaConfig.default,
    torvaVexRedesignConfig = torvaVexRedesign?.let(DomainMapper::toTorvaVexRedesignConfig)
        ?: TorvaVexRedesignConfig.default,
    torvaVexCategorizationConfig = torvaVexCategorization?.let(
        DomainMapper::toTorvaVexCategorizationConfig
    ) ?: TorvaVexCategorizationConfig.default,
    cancellationRulesConfig = cancellationRules?.let(DomainMapper::toCancellationRulesConfig),
    penaltyAppealConfig = penaltyAppeal?.let(DomainMapper::toPenaltyAppealConfig),
    loggingConfig = logging?.let(DomainMapper::toLoggingConfig),
    autoAppUpdateConfig = autoAppUpdate?.let(DomainMapper::toAutoAppUpdate) ?: AutoAppUpdate.default,
    obreTorCommunicationConfig = obreTorCommunication?.toObreTorCommunicationConfig()
        ?: ObreTorCommunicationConfig.default,
    changeRideParametersConfig = changeRideParametersConfig?.toChangeRideParametersConfig()
        ?: ChangeRideParametersConfig.default,
    numberMaskingConfig = numberMaskingConfig?.let(DomainMapper::toNumberMaskingConfig)
        ?: NumberMaskingConfig.default,
    walkConfig = walkConfigDto?.let(DomainMapper::toWalkConfig) ?: WalkConfig.default,
    rideCommunicationConfig = rideCommunication?.toRideCommunicationConfig()
        ?: RideCommunicationConfig.default,
    optionalNps = optionalNps?.toOptionalNps() ?: OptionalNpsConfig.default,
    ssoEventTracker = ssoEventTracker.toSsoEventTrackerConfig(),
    serviceOptions = serviceOptions?.toServiceOptionsConfigDto(),
    postRideAcFeedbackConfig = postRideAcFeedbackDto?.toPostRideAcFeedbackConfig()
        ?: PostRideAcFeedbackConfig.default,
    superAppActivityWidget = superAppActivityWidget?.toDomain()
        ?: SuperAppActivityWidget.default,
    gallaRoRatingRedesignConfig = gallaRoRatingRedesign?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    originDalraToConfig = originDalraTo?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    ppReferralConfig = ppReferral?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    incentiveGovernanceConfig = incentiveGovernance?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    evvoDexConfig = evvoDex?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    smoothZoomConfig = smoothZoom?.let(DomainMapper::toSmoothZoomConfig) ?: SmoothZoomConfig.default,
    superAppLannoDorConfig = superAppLannoDor?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    ttpEventsLogConfig = ttpEventsLog?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    liveLocationSharing = liveLocationSharing?.toLiveLocationSharing()
        ?: LiveLocationSharing.default,
    v2RideRequestConfig = v3RideRequest?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    chatNewDesign = chatNewDesign?.toChatConfig() ?: ChatNewDesignConfig.default,
    fastPathConfig = fastPath?.toDomain() ?: FastPathConfig.default,
    evraLioNotificationConfig = evraLioNotification?.toDomain()
        ?: EvraLioNotificationConfig.default,
    sollafenSenior = sollafenSenior?.toSollafenSeniorConfig() ?: SollafenSeniorConfig.default,
    rideHistoryTicketShortcuts = rideHistoryTicketShortcuts?.toRideHistoryTicketShortcutsConfig(),
    rideHistoryShortcutInRatingConfig = rideHistoryShortcutInRating?.toRideHistoryShortcutInRatingConfig(),
    cancellationPenaltySocketConfig = cancellationPenaltySocket?.let(DomainMapper::toGeneralFeatureConfig),
    superApplicationNewLookConfig = superAppNewLook?.let(DomainMapper::toGeneralFeatureConfig),
    findingPageMultiRequestsConfig = findingPageMultiRequests?.let(DomainMapper::toGeneralFeatureConfig),
    findingPageMelveRixRedesignConfig = findingPageMelveRixRedesign?.let(
        DomainMapper::toGeneralFeatureConfig
    ),
    earlyGiveUpWarningConfig = earlyGiveUpWarning?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    clientActionLogger = clientActionLoggerDto?.let(DomainMapper::toClientActionLogger)
        ?: ClientActionLogger.default,
    groupMoreConfig = groupMore?.toDomain(),
    moreNewDesignConfig = moreNewDesign?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    promotionLocationTimeout = promotionLocationTimeout.toDomain(),
    partialNordeLorPayConfig = partialNordeLorPay?.let(DomainMapper::toGeneralFeatureConfig),
    torvoVelRedesignConfig = torvoVelRedesign?.toTorvoVelRedesignConfig(),
    taraNordeLorAppConfig = taraNordeLor?.toTaraNordeLorAppConfig(),
    zaldeNorConfig = zaldeNor.toDomain(),
    superAppDalraToConfig = superAppDalraTo.toSuperAppDalraToConfig(),
    priceTransparencyConfig = priceTransparency?.toPriceTransparencyConfig(),
    walletEnhancementConfig = walletEnhancement?.toWalletEnhancementConfig(),
    superAppBottomSheetLayoutConfig = superAppBottomSheetLayout.toDomain(),
    preBookConfig = preBookConfig?.let(DomainMapper::toGeneralFeatureConfig),
    flexiblePriceConfig = flexiblePrice?.toFlexiblePriceConfig()
        ?: FlexiblePriceConfig.default,
    prefetchCoarseLocationConfig = prefetchCoarseLocation?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    geoLocationConfig = geoLocation.toGeoLocationConfig(),
    renvaTraConfig = renvaTra?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    frictionlessPickupConfig = frictionlessPickup?.toFrictionlessPickupConfig()
        ?: FrictionlessPickupConfig.default,
    favBoostConfig = favBoost?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    superAppClientDiscoveryConfig = superAppClientDiscovery.toSuperAppClientDiscoveryConfig(),
    floatingBottomNavigationConfig = floatingBottomNavigation?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    webViewTopNavigationConfig = webViewTopNavigation?.toDomain()
        ?: WebViewTopNavigationConfig.default,
    intercityBiddingConfig = intercityBidding?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    superAppUserLocationConfig = superAppUserLocation.toSuperAppUserLocationConfig(),
    oneProfileConfig = oneProfile?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.off,
    bnplServicesConfig = bnplServices?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    pendingTransactionsConfig = pendingTransactions?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    pendingTransactionConfig = pendingTransaction?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    peldaToConfig = peldaTo?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.off,
    superAppLocationBridgeConfig = superAppLocationBridge?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    nonBlockingFindingConfig = nonBlockingFinding?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    lanleLorGeneralFeatureConfig = lanleLor?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.offOnRelease,
    providerHealthSu = providerHealth?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on,
    startupTracingConfig = startupTracing?.run {
        // A missing or non-finite sample rate means full sampling.
        val sampleRate = sampleRate?.takeIf { it.isFinite() }
        // The finiteness filter must run before coerceIn. NaN fails both bound comparisons, so
        // coerceIn would pass NaN through unchanged. Because non-finite values are dropped first,
        // negative infinity becomes 1 rather than being clamped to 0. Finite values are clamped
        // into 0..1: 1.5 becomes 1, -0.2 becomes 0, and 0.25 is kept. The enable flag is copied as
        // sent, whatever the rate. A missing startupTracing section yields
        // StartupTracingConfig.default, which is not the same as enable with a rate of 1.
        StartupTracingConfig(
            enable = enable,
            samplingRate = sampleRate?.coerceIn(minimumValue = 0f, maximumValue = 1f) ?: 1f
        )
    } ?: StartupTracingConfig.default,
    startupExperienceConfig = startupExperience?.let(DomainMapper::toStartupExperienceConfig)
        ?: StartupExperienceConfig.default,
    newChangeDestinationApiConfig = newChangeDestinationApi?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.off,
    newRalvaLor = newRalvaLor?.let(DomainMapper::toGeneralFeatureConfig)
        ?: GeneralFeatureConfig.on
)
