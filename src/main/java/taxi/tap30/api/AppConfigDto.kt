/*
 * Describes the JSON shape of one configuration object as a single Kotlin data class,
 * `AppConfigDto`. Each constructor property is bound by Gson's `SerializedName` to a JSON key, and
 * that key often differs from the Kotlin name. For example, "passengerLoyalty" fills `loyalty` and
 * "rideRequestConversionProposal" fills `garmeLia`. Each key maps to a nested DTO, most of them
 * imported from the `appconfig`, `appconfigdto` and `models` packages, and many feature switches
 * share the same `GeneralFeatureConfigDto` type. The JSON key in the annotation is what the parser
 * matches, so renaming a property changes no wire format, but editing a string does.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.appconfig.FrictionlessPickupConfigDto
import taxi.tap30.api.appconfig.LocationTroubleCommunicationConfigDto
import taxi.tap30.api.appconfig.OptionalNpsConfigDto
import taxi.tap30.api.appconfig.SuperAppBottomSheetLayoutConfigDto
import taxi.tap30.api.appconfig.SuperAppClientDiscoveryConfigDto
import taxi.tap30.api.appconfig.SuperAppRideSuggestionConfigDto
import taxi.tap30.api.appconfig.SuperAppUserLocationConfigDto
import taxi.tap30.api.appconfig.WebViewTopNavigationConfigDto
import taxi.tap30.api.appconfigdto.LiveLocationSharingDto
import taxi.tap30.api.appconfigdto.ReturnRideNotificationConfigDto
import taxi.tap30.api.appconfigdto.RidePaymentRedesignDto
import taxi.tap30.api.appconfigdto.SollafenSeniorConfigDto
import taxi.tap30.api.appconfigdto.TaraExternalWalletAppConfigDto
import taxi.tap30.api.appconfigdto.WalletEnhancementConfigDto
import taxi.tap30.api.appconfigdto.changerideparametersDto.ChangeRideParametersConfigDto
import taxi.tap30.api.appconfigdto.geolocation.GeoLocationConfigDto
import taxi.tap30.api.models.ApplicationMapConfigDto
import taxi.tap30.api.models.FastPathConfigDto
import taxi.tap30.api.models.SsoEventTrackerDto
import taxi.tap30.api.models.SuperAppActivityWidgetDto
import taxi.tap30.api.models.flexibleprice.FlexiblePriceConfigDto
import taxi.tap30.api.models.numbermask.NumberMaskingConfigDto
import taxi.tap30.api.models.numbermask.RideCommunicationConfigDto
import taxi.tap30.api.models.numbermask.WalkConfigDto
import taxi.tap30.api.models.pricetransparency.PriceTransparencyConfigDto
import taxi.tap30.api.models.ridehistory.RideHistoryShortcutInRatingConfigDto
import taxi.tap30.api.models.ridehistory.RideHistoryTicketShortcutsConfigDto
import taxi.tap30.api.models.serviceoptions.ServiceOptionsConfigDto
import taxi.tap30.api.models.sticker.ChatNewDesignConfigDto
import taxi.tap30.api.models.superApp.GroupMoreConfigDto
import taxi.tap30.api.models.superApp.PromotionLocationTimeoutDto
import taxi.tap30.api.models.superApp.SuperAppSearchConfigDto
import taxi.tap30.passenger.domain.entity.FindingDriverGameConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto

/**
 * The first block of properties, from `googlePlay` through `showUpTime` except the nullable
 * `gameConfig`, is non-null with no default, so Kotlin callers must always supply them. Nullable
 * properties without defaults, such as `bnpl` or `zenriVex`, must also be passed, even as null.
 * That holds even when they come after a defaulted one like `directDebit`, in which case they have
 * to be named or given positionally. From `webViewAllowedHosts` onward every parameter has a
 * default, so new entries appended there don't break existing constructor calls. Gson rejects a
 * class in which two fields declare the same serialized name, so each key string must stay unique.
 * When Gson creates an instance without running this constructor, Kotlin defaults are not applied.
 * In that case a missing key leaves even `newRalvaLor` null rather than
 * `GeneralFeatureConfigDto(true)`, and a non-null property can still end up holding null.
 */
data class AppConfigDto(
    @SerializedName("googlePlay")               val googlePlay: GooglePlayConfigDto,
    @SerializedName("preBooking")               val preBooking: PreBookingConfigDto,
    @SerializedName("urgent")                   val urgent: UrgentConfigDto,
    @SerializedName("map")                      val map: ApplicationMapConfigDto,
    @SerializedName("passengerLoyalty")         val loyalty: LoyaltyConfigDto,
    @SerializedName("tip")                      val tipConfigDto: TipConfigDto,
    @SerializedName("nearPois")                 val nearPois: NearPoisConfigDto,
    @SerializedName("gallaRoRating")             val inRideRatingConfigDto: InRideRatingConfigDto,
    @SerializedName("safety")                   val safetyConfig: SafetyConfigDto,
    @SerializedName("safetyOnShaking")          val safetyShakingConfig: SafetyOnShakingConfigDto,
    @SerializedName("gameConfig")               val findingDriverGameConfig: FindingDriverGameConfig?,
    @SerializedName("showUpTime")               val showUpTimeConfig: ShowUpTimeConfigDto,
    @SerializedName("menuConfig")               val menuConfig: MenuConfigDto?,
    @SerializedName("rideRequestRedesign")      val rideRequestRideRequestDto: RideRequestRedesignConfigDto?,
    @SerializedName("analytics")                val analyticsDto: AnalyticsAppConfigDto?,
    @SerializedName("directDebit")              val sollafenDirectDebit: DirectDebitAppConfigDto? = null,
    @SerializedName("bnpl")                     val bnpl: BNPLDto?,
    @SerializedName("sollafenPack")                val sollafenPack: SollafenPackAppConfigDto?,
    @SerializedName("driverProximityChecker")   val driverProximityCheckerConfig: DriverProximityCheckerConfigDto?,
    @SerializedName("superAppMessage")          val superAppMessage: SuperAppMessageDto?,
    @SerializedName("intercity")                val intercityConfig: InterCityConfigDto?,
    @SerializedName("gallaRoRedesign")           val gallaRoRedesign: InRideRedesignConfigDto?,
    @SerializedName("pakro")                    val pakro: PakroConfigDto?,
    @SerializedName("inAppUpdate")              val inAppUpdateDto: InAppUpdateDto?,
    @SerializedName("dranoNixPopup")        val dranoNixPopup: ArrivingSoonPopupConfigDto?,
    @SerializedName("acDemandSuggestion")       val acDemandSuggestion: AcDemandSuggestionConfigDto?,
    @SerializedName("menuOptionalUpdate")       val menuOptionalUpdate: MenuOptionalUpdateDto? = null,
    @SerializedName("quest")                    val quest: QuestConfigDto? = null,
    @SerializedName("zenriVex")             val rideOnSocketConfigDto: RideOnSocketConfigDto?,
    @SerializedName("alneVio")          val alneVio: FindingScreenFeatureConfigDto?,
    @SerializedName("webViewAllowedHosts")      val allowedHosts: AllowedHostsDto? = null,
    @SerializedName("deleteAccount")            val deleteAccountDto: DeleteAccountDto? = null,
    @SerializedName("sylaVik")            val sylaVik: RideForOthersDto? = null,
    @SerializedName("outRideCrowdsourcing")     val outRideCrowdsourcing: OutRideCrowdsourcingConfigDto? = null,
    @SerializedName("soldeTecConfig")          val soldeTecConfig: WebTicketingConfigDto? = null,
    @SerializedName("talbeTia")            val talbeTia: RideRoutingConfigDto? = null,
    @SerializedName("clarity")                  val clarity: ClarityConfigDto? = null,
    @SerializedName("serviceGridExpiration")    val serviceGridExpiration: ServiceGridExpirationDto? = null,
    @SerializedName("deliveryNotification")     val notificationDelivery: NotificationDeliveryDto? = null,
    @SerializedName("networkNoiseHandling")     val networkNoiseHandling: NetworkNoiseHandlingConfigDto? = null,
    @SerializedName("rideRequestConversionProposal") val garmeLia: ConversionOfferConfigDto? = null,
    @SerializedName("torvaVexRedesign")               val torvaVexRedesign: RidePreviewRedesignConfigDto? = null,
    @SerializedName("torvaVexCategorization")         val torvaVexCategorization: RidePreviewCategorizationConfigDto? = null,
    @SerializedName("cancellationRules")                 val cancellationRules: CancellationRulesConfigDto? = null,
    @SerializedName("penaltyAppeal")                     val penaltyAppeal: PenaltyAppealConfigDto? = null,
    @SerializedName("logging")                           val logging: LoggingConfigDto? = null,
    @SerializedName("autoAppUpdate")                     val autoAppUpdate: AutoAppUpdateDto? = null,
    @SerializedName("obreTorCommunication")      val obreTorCommunication: LocationTroubleCommunicationConfigDto? = null,
    @SerializedName("changeRideParameters")              val changeRideParametersConfig: ChangeRideParametersConfigDto? = null,
    @SerializedName("numberMasking")                     val numberMaskingConfig: NumberMaskingConfigDto? = null,
    @SerializedName("walking")                           val walkConfigDto: WalkConfigDto? = null,
    @SerializedName("rideCommunication")                 val rideCommunication: RideCommunicationConfigDto? = null,
    @SerializedName("optionalNps")                       val optionalNps: OptionalNpsConfigDto? = null,
    @SerializedName("ssoEventTracker")                   val ssoEventTracker: SsoEventTrackerDto? = null,
    @SerializedName("serviceOptions")                    val serviceOptions: ServiceOptionsConfigDto? = null,
    @SerializedName("postRideAcFeedback")                val postRideAcFeedbackDto: PostRideAcFeedbackDto? = null,
    @SerializedName("superAppActivityWidget")            val superAppActivityWidget: SuperAppActivityWidgetDto? = null,
    @SerializedName("gallaRoRatingRedesign")              val gallaRoRatingRedesign: GeneralFeatureConfigDto? = null,
    @SerializedName("originDalraTo")              val originDalraTo: GeneralFeatureConfigDto? = null,
    @SerializedName("ppReferral")                        val ppReferral: GeneralFeatureConfigDto? = null,
    @SerializedName("incentiveGovernance")               val incentiveGovernance: GeneralFeatureConfigDto? = null,
    @SerializedName("evvoDex")                         val evvoDex: GeneralFeatureConfigDto? = null,
    @SerializedName("ttpEventsLog")                      val ttpEventsLog: GeneralFeatureConfigDto? = null,
    @SerializedName("adaptiveZoom")                      val smoothZoom: SmoothZoomConfigDto? = null,
    @SerializedName("superAppLannoDor")            val superAppLannoDor: GeneralFeatureConfigDto? = null,
    @SerializedName("liveLocationSharing")               val liveLocationSharing: LiveLocationSharingDto? = null,
    @SerializedName("chatNewDesign")                     val chatNewDesign: ChatNewDesignConfigDto? = null,
    @SerializedName("v3RideRequest")                     val v3RideRequest: GeneralFeatureConfigDto? = null,
    @SerializedName("ssoFastPath")                       val fastPath: FastPathConfigDto? = null,
    @SerializedName("evraLioNotification")            val evraLioNotification: ReturnRideNotificationConfigDto? = null,
    @SerializedName("sollafenSeniorConfig")                 val sollafenSenior: SollafenSeniorConfigDto? = null,
    @SerializedName("rideHistoryTicketShortcuts")        val rideHistoryTicketShortcuts: RideHistoryTicketShortcutsConfigDto? = null,
    @SerializedName("rideHistoryShortcutInRating")       val rideHistoryShortcutInRating: RideHistoryShortcutInRatingConfigDto? = null,
    @SerializedName("cancellationPenaltySocket")         val cancellationPenaltySocket: GeneralFeatureConfigDto? = null,
    @SerializedName("superAppNewLook")                   val superAppNewLook: GeneralFeatureConfigDto? = null,
    @SerializedName("findingPageMultiRequests")          val findingPageMultiRequests: GeneralFeatureConfigDto? = null,
    @SerializedName("findingPageMelveRixRedesign")      val findingPageMelveRixRedesign: GeneralFeatureConfigDto? = null,
    @SerializedName("earlyGiveUpWarning")                val earlyGiveUpWarning: GeneralFeatureConfigDto? = null,
    @SerializedName("clientActionLogger")                val clientActionLoggerDto: ClientActionLoggerDto? = null,
    @SerializedName("superAppGridMoreTile")              val groupMore: GroupMoreConfigDto? = null,
    @SerializedName("superAppCategoryForMoreTile")       val moreNewDesign: GeneralFeatureConfigDto? = null,
    @SerializedName("promotionLocationTimeout")          val promotionLocationTimeout: PromotionLocationTimeoutDto? = null,
    @SerializedName("partialNordeLorPay")          val partialNordeLorPay: GeneralFeatureConfigDto? = null,
    @SerializedName("torvoVelRedesign")               val torvoVelRedesign: RidePaymentRedesignDto? = null,
    @SerializedName("taraNordeLor")                val taraNordeLor: TaraExternalWalletAppConfigDto? = null,
    @SerializedName("zaldeNor")                       val zaldeNor: SuperAppSearchConfigDto? = null,
    @SerializedName("superAppDalraTo")            val superAppDalraTo: SuperAppRideSuggestionConfigDto? = null,
    @SerializedName("priceTransparency")                 val priceTransparency: PriceTransparencyConfigDto? = null,
    @SerializedName("walletEnhancement")                 val walletEnhancement: WalletEnhancementConfigDto? = null,
    @SerializedName("superAppBottomSheetLayout")         val superAppBottomSheetLayout: SuperAppBottomSheetLayoutConfigDto? = null,
    @SerializedName("preBookConfig")                     val preBookConfig: GeneralFeatureConfigDto? = null,
    @SerializedName("zalveMex")                         val flexiblePrice: FlexiblePriceConfigDto? = null,
    @SerializedName("prefetchCoarseLocation")            val prefetchCoarseLocation: GeneralFeatureConfigDto? = null,
    @SerializedName("geoLocation")                       val geoLocation: GeoLocationConfigDto? = null,
    @SerializedName("renvaTra")                    val renvaTra: GeneralFeatureConfigDto? = null,
    @SerializedName("frictionlessPickup")                val frictionlessPickup: FrictionlessPickupConfigDto? = null,
    @SerializedName("favBoost")                          val favBoost: GeneralFeatureConfigDto? = null,
    @SerializedName("superAppClientDiscovery")           val superAppClientDiscovery: SuperAppClientDiscoveryConfigDto? = null,
    @SerializedName("floatingBottomNavigation")          val floatingBottomNavigation: GeneralFeatureConfigDto? = null,
    @SerializedName("webViewTopNavigation")              val webViewTopNavigation: WebViewTopNavigationConfigDto? = null,
    @SerializedName("intercityBidding")                  val intercityBidding: GeneralFeatureConfigDto? = null,
    @SerializedName("superAppUserLocation")              val superAppUserLocation: SuperAppUserLocationConfigDto? = null,
    @SerializedName("oneProfile")                        val oneProfile: GeneralFeatureConfigDto? = null,
    @SerializedName("bnplServices")                      val bnplServices: GeneralFeatureConfigDto? = null,
    @SerializedName("pendingTransactions")               val pendingTransactions: GeneralFeatureConfigDto? = null,
    @SerializedName("pendingTransaction")                val pendingTransaction: GeneralFeatureConfigDto? = null,
    @SerializedName("peldaTo")                       val peldaTo: GeneralFeatureConfigDto? = null,
    @SerializedName("superAppLocationBridge")            val superAppLocationBridge: GeneralFeatureConfigDto? = null,
    @SerializedName("nonBlockingFinding")                val nonBlockingFinding: GeneralFeatureConfigDto? = null,
    @SerializedName("lanleLor")                       val lanleLor: GeneralFeatureConfigDto? = null,
    @SerializedName("providerHealth")                    val providerHealth: GeneralFeatureConfigDto? = null,
    @SerializedName("startupTracing")                    val startupTracing: StartupTracingConfigDto? = null,
    @SerializedName("passengerStartupExperience")        val startupExperience: StartupExperienceConfigDto? = null,
    @SerializedName("newChangeDestinationApi")           val newChangeDestinationApi: GeneralFeatureConfigDto? = null,
    @SerializedName("newRalvaLor")                  val newRalvaLor: GeneralFeatureConfigDto? = GeneralFeatureConfigDto(
        true
    )
)
