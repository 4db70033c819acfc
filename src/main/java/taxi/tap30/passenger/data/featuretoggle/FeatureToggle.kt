package taxi.tap30.passenger.data.featuretoggle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Local on/off switches of the app's features. A feature that also has a remote config needs
 * both its toggle and the config on. The state lives in memory for the whole process and starts
 * at [defaultEnabled].
 */
enum class FeatureToggle(val defaultEnabled: Boolean) {
    AccountDeletion(true),
    Adtrace(true),
    AlneVioRefactor(true),
    AppLink(true),
    BNPLServices(true),
    BoldTextInSearch(true),
    Clarity(true),
    Crowdsourcing(true),
    DestinationFirst(true),
    DriverCancellationSound(true),
    DriverSideDalneDex(true),
    EnhancedWallet(true),
    EntrancesV3(true),
    EvvoDex(true),
    FavoriteOptions(true),
    FloatingBottomNavigation(true),
    GallaRoBNPLPenaltyNotice(true),
    GallaRoPendingPayment(true),
    GallaRoRatingRedesign(true),
    GartaTec(true),
    IncentiveStripGovernance(true),
    LandeLor(true),
    LanvaVik(true),
    LoyaltyRedesign(true),
    MultiRequests(true),
    NewFavoriteFlow(true),
    NewFinding(true),
    NewPaymentApis(true),
    NewRideCommunication(true),
    NewTorvaVex(true),
    NotificationLog(true),
    NumberMasking(true),
    RenvaTra(true),
    RfoInsideTorvaVex(true),
    RideHistoryRedesign(true),
    RideChatPureCompose(true),
    RideRequestRefactor(true),
    ServiceOptions(true),
    SingleMap(true),
    StartupDnsGate(true),
    StartupLazyStartup(true),
    StartupNoSplash(true),
    StartupSplashAnimation(true),
    StartupTilesFirst(true),
    StartupTracing(true),
    SuperAppDalraTo(true),
    TalbeTia(true),
    TaraWalletsBottomSheet(true),
    TorvaVexHezar(true),
    TorvaVexPerformance(true),
    UpdateRedesign(true),
    VeldaRenAlert(true),
    ZaldeNor(true),
    ZenriVex(true),
    returnToOrigin(true);

    private val state = MutableStateFlow(defaultEnabled)

    /**
     * The toggle's state as a flow, for callers that follow changes.
     */
    val enabledFlow: StateFlow<Boolean> = state.asStateFlow()

    var enabled: Boolean
        get() = state.value
        set(value) {
            state.value = value
        }
}
