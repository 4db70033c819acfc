/*
 * Gathers every feature setting of the passenger app into one value whose properties are all
 * read-only `val`s, each typed by its own config class from the domain and appconfig packages. The
 * file has no logic: data enters only through the constructor and is read back through the
 * properties, so the constructor's parameter list is the whole contract. Parameters without a
 * default must be passed by every caller. The others fall back to the feature's `default`
 * companion value, to one of `GeneralFeatureConfig.on`, `off` or `offOnRelease`, or to null.
 */
package taxi.tap30.passenger.domain.entity

import app.config3.ClarityConfig
import app.profile2.DirectDebitConfig as e_2

import taxi.tap30.passenger.domain.entity.appconfig.FrictionlessPickupConfig
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig
import taxi.tap30.passenger.domain.entity.appconfig.LiveLocationSharing
import taxi.tap30.passenger.domain.entity.appconfig.LocationTroubleCommunicationConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppSearchConfig as OldSuperAppSearchConfig
import taxi.tap30.passenger.domain.entity.appconfig.OptionalNpsConfig
import taxi.tap30.passenger.domain.entity.appconfig.PostRideAcFeedbackConfig
import taxi.tap30.passenger.domain.entity.appconfig.PromotionLocationTimeout
import taxi.tap30.passenger.domain.entity.appconfig.RidePaymentRedesignConfig
import taxi.tap30.passenger.domain.entity.appconfig.SmoothZoomConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppBottomSheetLayoutConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppClientDiscoveryConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppRideSuggestionConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppUserLocationConfig
import taxi.tap30.passenger.domain.entity.appconfig.WebViewTopNavigationConfig
import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersConfig
import taxi.tap30.passenger.domain.entity.flexibleprice.FlexiblePriceConfig
import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationConfig
import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationConfig
import taxi.tap30.passenger.domain.entity.pricetransparency.PriceTransparencyConfig
import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryShortcutInRatingConfig
import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryTicketShortcutsConfig
import taxi.tap30.passenger.domain.entity.serviceoptions.ServiceOptionsConfig
import taxi.tap30.passenger.domain.entity.sticker.ChatNewDesignConfig
import taxi.tap30.passenger.domain.entity.appconfig.TaraExternalWalletAppConfig
import taxi.tap30.passenger.domain.entity.wallet.WalletEnhancementConfig

/**
 * Being a data class, two instances are equal only when every nested config compares equal, and
 * `copy(evvoDex = x)` changes one feature while keeping the rest. Adding a parameter with a
 * default leaves existing named-argument calls compiling. Adding one without a default, or
 * reordering the list, breaks positional calls and shifts the generated `componentN` functions.
 * Some types are nullable yet default to a non-null value. For example, omitting `v3RideRequest`
 * gives `GeneralFeatureConfig.on`, but a caller may still pass null, so readers must handle null.
 * `nearPoiConfig` and `updateInfo` are nullable with no default and must always be passed
 * explicitly, even if only as null. `pendingTransactions` (default `on`) and `pendingTransaction`
 * (default `offOnRelease`) are separate fields with separate values.
 */
data class AppConfig(
    val preBookingConfig: PreBookingConfig,
    val urgentConfig: UrgentConfig,
    val googlePlayConfig: GooglePlayConfig,
    val loyaltyConfig: LoyaltyConfig,
    val nearPoiConfig: NearPoiConfig?,
    val map: ApplicationMapConfig? = null,
    val tipConfig: TipConfig,
    val inRideRatingConfig: InRideRatingConfig,
    val safetyConfig: SafetyConfig,
    val showUpTimeConfig: ShowUpTimeConfig,
    val gameConfig: FindingDriverGameConfig = FindingDriverGameConfig.default,
    val menuConfig: MenuConfigDto = MenuConfigDto.default,
    val rideRequestRedesign: RideRequestRedesignConfig = RideRequestRedesignConfig.default,
    val sollafenDirectDebit: e_2? = null,
    val analytics: AnalyticsAppConfig = AnalyticsAppConfig.default,
    val bnplConfig: BNPLConfig?,
    val packAppConfig: PackAppConfig,
    val driverProximityCheckerConfig: DriverProximityCheckerConfig?,
    val superAppMessage: SuperAppMessage,
    val intercityConfig: InterCityConfig,
    val gallaRoRedesign: InRideRedesignConfig,
    val updateInfo: UpdateInfo?,
    val dranoNixPopup: ArrivingSoonPopupConfig,
    val acDemandSuggestion: AcDemandSuggestionConfig,
    val pakroConfig: PakroConfig,
    val menuOptionalUpdate: MenuOptionalUpdate,
    val rideOnSocketConfig: RideOnSocketConfig,
    val quest: QuestConfig,
    val alneVio: FindingScreenFeatureConfig,
    val allowedHosts: AllowedHosts,
    val deleteAccount: DeleteAccountConfig,
    val sylaVik: RideForOthers = RideForOthers.default,
    val outRideCrowdsourcing: OutRideCrowdsourcingConfig? = null,
    val soldeTecConfig: WebTicketingConfig,
    val talbeTia: RideRoutingConfig,
    val clarity: ClarityConfig? = null,
    val serviceGridExpiration: ServiceGridExpiration,
    val notificationDelivery: NotificationDelivery? = null,
    val networkNoiseHandling: NetworkNoiseHandlingConfig? = null,
    val garmeLia: ConversionOfferConfig,
    val torvaVexRedesign: RidePreviewRedesignConfig,
    val torvaVexCategorization: RidePreviewCategorizationConfig = RidePreviewCategorizationConfig.default,
    val cancellationRules: CancellationRulesConfig? = null,
    val penaltyAppeal: PenaltyAppealConfig? = null,
    val logging: LoggingConfig? = null,
    val autoAppUpdate: AutoAppUpdate = AutoAppUpdate.default,
    val locationTroubleCommunicationConfig: LocationTroubleCommunicationConfig = LocationTroubleCommunicationConfig.default,
    val changeRideParametersConfig: ChangeRideParametersConfig = ChangeRideParametersConfig.default,
    val numberMasking: NumberMaskingConfig = NumberMaskingConfig.default,
    val walkConfig: WalkConfig = WalkConfig.default,
    val newRideCommunication: RideCommunicationConfig = RideCommunicationConfig.default,
    val optionalNps: OptionalNpsConfig = OptionalNpsConfig.default,
    val ssoEventTracker: SsoEventTrackerConfig = SsoEventTrackerConfig.default,
    val serviceOptions: ServiceOptionsConfig? = null,
    val postRideAcFeedbackConfig: PostRideAcFeedbackConfig = PostRideAcFeedbackConfig.default,
    val superAppActivityWidget: SuperAppActivityWidget = SuperAppActivityWidget.default,
    val gallaRoRatingRedesign: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val originDalraTo: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val ppReferral: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val incentiveGovernance: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val evvoDex: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val smoothZoom: SmoothZoomConfig = SmoothZoomConfig.default,
    val superAppLannoDor: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val ttpEventLog: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val liveLocationSharing: LiveLocationSharing = LiveLocationSharing.default,
    val v3RideRequest: GeneralFeatureConfig? = GeneralFeatureConfig.on,
    val chatNewDesign: ChatNewDesignConfig = ChatNewDesignConfig.default,
    val fastPath: FastPathConfig = FastPathConfig.default,
    val evraLioNotification: ReturnRideNotificationConfig = ReturnRideNotificationConfig.default,
    val sollafenSenior: SollafenSeniorConfig = SollafenSeniorConfig.default,
    val rideHistoryTicketShortcuts: RideHistoryTicketShortcutsConfig? = null,
    val rideHistoryShortcutInRating: RideHistoryShortcutInRatingConfig? = null,
    val cancellationPenaltySocket: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val superAppNewLook: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val findingPageMultiRequests: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val findingPageMelveRixRedesign: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val earlyGiveUpWarning: GeneralFeatureConfig? = GeneralFeatureConfig.on,
    val clientActionLogger: ClientActionLogger = ClientActionLogger.default,
    val groupMoreConfig: GroupMoreConfig? = GroupMoreConfig.default,
    val moreNewDesign: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val promotionLocationTimeout: PromotionLocationTimeout = PromotionLocationTimeout.default,
    val torvoVelRedesign: RidePaymentRedesignConfig? = RidePaymentRedesignConfig.default,
    val zaldeNor: OldSuperAppSearchConfig = OldSuperAppSearchConfig.default,
    val superAppSearchDynamicResults: GeneralFeatureConfig = GeneralFeatureConfig.off,
    val superAppDalraTo: SuperAppRideSuggestionConfig = SuperAppRideSuggestionConfig.default,
    val priceTransparency: PriceTransparencyConfig? = null,
    val walletEnhancement: WalletEnhancementConfig? = null,
    val superAppBottomSheetLayout: SuperAppBottomSheetLayoutConfig = SuperAppBottomSheetLayoutConfig.default,
    val preBookConfig: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val flexiblePrice: FlexiblePriceConfig = FlexiblePriceConfig.default,
    val prefetchCoarseLocation: GeneralFeatureConfig? = GeneralFeatureConfig.offOnRelease,
    val geoLocation: GeoLocationConfig = GeoLocationConfig.default,
    val renvaTra: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val frictionlessPickup: FrictionlessPickupConfig = FrictionlessPickupConfig.default,
    val favBoost: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val superAppClientDiscovery: SuperAppClientDiscoveryConfig = SuperAppClientDiscoveryConfig.default,
    val floatingBottomNavigation: GeneralFeatureConfig = GeneralFeatureConfig.on,
    val webViewTopNavigation: WebViewTopNavigationConfig = WebViewTopNavigationConfig.default,
    val intercityBidding: GeneralFeatureConfig = GeneralFeatureConfig.on,
    val superAppUserLocation: SuperAppUserLocationConfig = SuperAppUserLocationConfig.default,
    val oneProfile: GeneralFeatureConfig = GeneralFeatureConfig.off,
    val bnplServices: GeneralFeatureConfig = GeneralFeatureConfig.on,
    val pendingTransactions: GeneralFeatureConfig = GeneralFeatureConfig.on,
    val pendingTransaction: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val peldaTo: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val superAppLocationBridge: GeneralFeatureConfig = GeneralFeatureConfig.on,
    val nonBlockingFinding: GeneralFeatureConfig = GeneralFeatureConfig.off,
    val lanleLor: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val providerHealth: GeneralFeatureConfig = GeneralFeatureConfig.offOnRelease,
    val startupTracing: StartupTracingConfig = StartupTracingConfig.default,
    val startupExperience: StartupExperienceConfig = StartupExperienceConfig.default,
    val newChangeDestinationApi: GeneralFeatureConfig = GeneralFeatureConfig.off,
    val webViewLoadStates: GeneralFeatureConfig = GeneralFeatureConfig.off,
    val taraNordeLor: TaraExternalWalletAppConfig? = null,
    val partialNordeLorPay: GeneralFeatureConfig? = null,
    val newRalvaLor: GeneralFeatureConfig = GeneralFeatureConfig.on
)
