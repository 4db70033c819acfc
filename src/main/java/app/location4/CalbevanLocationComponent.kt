/*
 * Builds and wires the whole location feature from one ApplicationConfig, acting as a hand-written
 * dependency container. Shared infrastructure lives in lazy properties, each created once on first
 * read: the platform component, network providers, JSON codec, repositories, clock and dispatcher
 * provider. Use cases, workers, the presenter and the provider are plain getters that build a new
 * object on every read, on top of those shared repositories. The config subtype, checked in
 * exhaustive when expressions, decides the network providers, service config, denoise settings and
 * local denoiser. Data flows from platform sources and remote APIs into repositories, through
 * per-source recorders and denoising use cases, and out through CalbevanLocationPresenter and
 * CalbevanLocationProvider.
 */
package app.location4

import app.auth.remote.AuthRemoteApi
import app.auth.remote.AuthRemoteApiImpl
import app.auth4.TokenRefresher
import app.clock2.ClockSource
import app.clock2.SystemClockSource
import app.config.ApplicationConfig
import app.config.ApplicationInfo as ApplicationInfo2
import app.config.CalbevanDenoiseMethodConfig as DenoiseMethodsConfig
import app.config.CalbevanGeoLocationDataConfig as GeoLocationConfig2
import app.config.CalbevanRemoteSwitchingModeConfig
import app.config.CalbevanNetworkConfig as NetworkConfig
import app.core.coroutine.DefaultDispatcherProvider
import app.core.coroutine.DispatcherProvider
import app.data.repository2.TokenRepositoryImp
import app.data.repository2.AuthRepositoryImp
import app.data.repository2.GpsLocationRepositoryImp
import app.data.repository2.InHouseLocationRepositoryImp
import app.data.repository2.LocationHistoryImp
import app.data.repository2.NetworkLocationRepositoryImp
import app.data.repository2.SignalRepositoryImp
import app.data.repository2.LocationRepositoryImpl as UserLocationRepositoryImpl
import app.location.LocationRepository as LocationRemoteApi
import ir.calbevan.core.data.remote.api.location.LocationRemoteApiImp as LocationRemoteApiImpl
import app.location.denoise2.AlternativeLocationByCurrentDataUseCase
import app.location.denoise2.AlternativeLocationByLatestDataUseCase
import app.location.denoise2.CachedLocationUseCase
import app.location.denoise2.DenoisedLocationUseCaseImp
import app.location.denoise2.GetDenoisedLocationByLatestDataUseCaseImp
import app.location.denoise2.GetRemoteDenoisedLocationByCurrentDataUseCase
import app.location.denoise2.GetRemoteDenoisedLocationByLatestDataUseCase
import app.location.denoise2.GetUserLocationFlowUseCase
import app.location.denoise2.GetLocalDenoisedLocationByCurrentDataUseCase
import app.location.denoise2.LocalDenoisedLocationFlowUseCase
import app.location.denoise2.NoOpLocalDenoiseUseCase
import app.location.denoise2.RecordAndHandleLocationUpdateUseCase
import app.location.denoise2.RemoteDenoisedLocationUseCase
import app.location.denoise2.GetDenoisedLocationUseCase
import app.location.denoise2.RideCombiner
import app.location.denoise2.UpdateCachedLocationUseCase
import app.location.denoise2.UpdateLocationUseCase
import app.location.domain.ClearLocationHistoryUseCase
import app.location.domain.DenoisedLocationProvider
import app.location.domain.LocationSnapshotProvider as GetLocationHistoryUseCase
import app.location.domain.LocationRecorder
import app.location.domain.RecordLocationHistoryUseCase
import app.location.domain.UserLocationFlow
import app.location.network.TokenProvider
import location3.LocationHistory
import app.location13.FetchCurrentLocationUseCase
import app.location13.LiveLocationFlowUseCase
import app.location13.LocationFlowUseCase
import app.network.ApiProvider
import app.network.HttpNetworkProvider
import app.location8.RemoteConfigStore as ApplicationRepository
import app.location8.TokenFetcher as AuthRepository
import app.location8.InHouseLocationSource as InHouseLocationRepository2
import app.location8.LocationSnapshotRecorder as LocationHistoryRepository2
import app.location8.LocationProvider2 as LocationRepository
import app.location8.LocationSource as LocationRepository2
import app.location8.CellTowerInfoSource as SignalRepository
import app.location8.CachedLocationRepository as UserLocationRepository
import app.location17.LocationRepository as LocationStorage
import app.location17.LocationStore as LocationStorageImp
import app.usecase2.AddSystemFetchingIntervalUseCase
import app.usecase2.GetApiKeyFlowUseCase
import app.usecase2.GetAppModeFlowUseCase
import app.usecase2.GetDenoiseMethodFlowUseCase
import app.usecase2.GetErrorCountInRemoteDenoiseFlowUseCase
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import app.usecase2.GetSystemFetchingIntervalsFlowUseCase
import app.usecase2.GetTokenInfoFlowUseCase
import app.usecase2.LocalDenoiseMethodResolver
import app.usecase2.NewTokenFetcher
import app.usecase2.PlusErrorCountInRemoteDenoisedUseCase
import app.usecase2.RemoteDenoiseMethodResolver
import app.usecase2.RemoveSystemFetchingIntervalUseCase
import app.usecase2.ResetErrorCountInRemoteDenoisedUseCase
import app.usecase2.UpdateApiKeyUseCase
import app.usecase2.UpdateAppModeUseCase
import app.usecase2.UpdateDenoiseMethodUseCase
import app.usecase2.UpdateSystemFetchingIntervalByMilliSecondUseCase
import app.usecase2.UpdateTokenInfoUseCase
import app.worker.ApplicationWorker
import http.client.ServiceConfig
import inhouselocation.GetCurrentInHouseLocationUseCase
import inhouselocation.GetInHouseLocationByLastestDataUseCase
import inhouselocation.GetInHouseLocationFlowUseCase
import inhouselocation.GetInHouseLocationUseCase
import inhouselocation.UpdateInHouseLocationUseCase
import kotlinx.serialization.json.Json
import location.usecase.GetCurrentLocationUseCase
import location.usecase.GetLiveLocationUseCase
import location.usecase.GetLocationFlowUseCase
import location.usecase.IsGpsPermissionGrantedUseCase
import presentation.LocationPresenter as CalbevanLocationPresenter
import calbevan.location2.CalbevanLocationProvider
import presentation.worker.location.GpsLocationWorker
import presentation.worker.location.InHouseLocationWorker
import presentation.worker.location.NetworkLocationWorker
import presentation.worker.location.UserLocationWorker
import signal.usecase.GatedCurrentCellTowersInfoUseCase
import signal.usecase.GatedCurrentWifiAccessPointsInfoUseCase
import signal.usecase.GatedLiveCellTowersInfoFlowUseCase
import signal.usecase.GatedLiveWifiAccessPointsInfoFlowUseCase
import signal.usecase.GetCellTowersInfoUseCase
import signal.usecase.GetCurrentCellTowersInfoUseCase
import signal.usecase.GetCurrentWifiAccessPointsInfoUseCase
import signal.usecase.GetLiveCellTowersInfoFlowUseCase
import signal.usecase.GetLiveWifiAccessPointsInfoFlowUseCase
import signal.usecase.GetWifiAccessPointsInfoFlowUseCase
import signal.usecase.UpdateCellTowersInfoUseCase
import signal.usecase.UpdateWifiAccessPointsInfoUseCase
import signal.worker.CellTowerWorker
import signal.worker.WifiWorker

/**
 * Only code in the same module can construct this, because the constructor is internal. Every
 * branch below reads the one private calbevanLocationConfig given here, and nothing reassigns it,
 * so a component stays in one config mode for its whole life.
 */
class CalbevanLocationComponent internal constructor(
    private val calbevanLocationConfig: ApplicationConfig
) {
    /**
     * This runs during construction, not lazily, so applicationInitializer.platformComponent is
     * called once per component, before any other member is read. The HTTP clients, local storage
     * and the GPS, network and signal providers all come from this single instance.
     */
    private val platformComponent = calbevanLocationConfig.applicationInitializer
        .platformComponent(calbevanLocationConfig.applicationInfo)

    /**
     * This is kept as a Lazy object rather than a delegated property, so it can be passed to
     * createHttpClient without building the provider. The provider needs token info and token
     * refresher use cases, and these reach applicationRepository and authRepository. Their remote
     * APIs need the network providers, which call createHttpClient. Reading the value while those
     * are still being built would re-enter this chain.
     */
    val lazyTokenProvider: Lazy<TokenProvider> = lazy { createTokenProvider() }
    /**
     * One DefaultDispatcherProvider is shared by every worker, the presenter and the provider, so
     * replacing it here changes the dispatching of all of them at once.
     */
    val coroutineDispatcherProvider: DispatcherProvider by lazy {
        createCoroutineDispatcherProvider()
    }
    /**
     * Each of the two CalbevanConfig subtypes carries its own network config; only Normal falls
     * back to NetworkConfig.default. Within this class, only
     * GetDenoisedLocationByLatestDataUseCaseImp reads it.
     */
    val calbevanNetworkConfig: NetworkConfig by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.Normal -> NetworkConfig.default
            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig -> calbevanLocationConfig.calbevanNetworkConfig
            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig -> calbevanLocationConfig.calbevanNetworkConfig
        }
    }
    /**
     * Only the remote-switching config carries its own switching settings. The plain config and
     * the network-only config both use CalbevanRemoteSwitchingModeConfig.default.
     */
    val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig -> calbevanLocationConfig.calbevanRemoteSwitchingModeConfig
            is ApplicationConfig.Normal,
            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig -> CalbevanRemoteSwitchingModeConfig.default
        }
    }
    /**
     * Every CalbevanConfig, whichever subtype, supplies its own geo location data config, and
     * Normal uses GeoLocationConfig2.normal. All four gated signal use cases, the cell tower, wifi
     * and in-house workers and the presenter receive this one value.
     */
    val calbevanGeoLocationDataConfig: GeoLocationConfig2 by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig -> calbevanLocationConfig.calbevanGeoLocationDataConfig
            is ApplicationConfig.Normal -> GeoLocationConfig2.normal
        }
    }
    /**
     * Resolved once and shared by LocalDenoiseMethodResolver and RemoteDenoiseMethodResolver, so
     * both resolvers see the same config object.
     */
    val calbevanDenoiseMethodConfig: DenoiseMethodsConfig by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig -> calbevanLocationConfig.calbevanDenoiseMethodConfig
            is ApplicationConfig.Normal -> DenoiseMethodsConfig.default
        }
    }
    /**
     * Normal mode gets ServiceConfig.Empty, and every CalbevanConfig supplies its own. The same
     * value reaches both AuthRemoteApiImpl instances, the location remote API and the token
     * provider.
     */
    val serviceConfig: ServiceConfig by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig -> calbevanLocationConfig.serviceConfig
            is ApplicationConfig.Normal -> ServiceConfig.Empty
        }
    }
    /**
     * Passes the config's applicationInfo straight through. The platformComponent call at
     * construction reads the same field directly, not through this property.
     */
    val applicationInfo: ApplicationInfo2 by lazy {
        calbevanLocationConfig.applicationInfo
    }
    /**
     * Used by authRemoteApiForApplication and the location remote API. The two Default subtypes
     * call createHttpNetworkProvider, which builds a new HTTP client. The two Custom subtypes
     * return the networkProvider from the config, and Normal gets ApiProvider.empty. The when
     * lists leaf subtypes, so a new subtype of either config class will not compile until it has a
     * branch here.
     */
    val applicationNetworkProvider: ApiProvider by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.Normal -> ApiProvider.empty
            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Default,
            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Default -> {
                createHttpNetworkProvider()
            }

            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Custom ->
                calbevanLocationConfig.networkProvider

            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Custom ->
                calbevanLocationConfig.networkProvider
        }
    }
    /**
     * Branches exactly like applicationNetworkProvider but is a separate lazy. In Default mode
     * that means a second, distinct HttpNetworkProvider with its own client, built over the same
     * lazyTokenProvider and json. Only authRemoteApiForUnauthorized uses it.
     */
    val authNetworkProvider: ApiProvider by lazy {
        when (calbevanLocationConfig) {
            is ApplicationConfig.Normal -> ApiProvider.empty
            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Default,
            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Default -> {
                createHttpNetworkProvider()
            }

            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Custom -> {
                calbevanLocationConfig.networkProvider
            }

            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Custom -> {
                calbevanLocationConfig.networkProvider
            }
        }
    }
    /**
     * One codec is shared by the HTTP clients and by every remote API built in this class.
     */
    val json: Json by lazy { createJson() }
    /**
     * Backed by platformComponent.localStorage. Only userLocationRepository reads it, so user
     * location persistence always goes through that repository.
     */
    val userLocationStorage: LocationStorage by lazy {
        createLocalStorage()
    }
    /**
     * One instance is shared by the in-house repository and the user location repository, so both
     * go through the same remote API object and applicationNetworkProvider.
     */
    val locationRemoteApi: LocationRemoteApi by lazy {
        createLocationRemoteApiFactory()
    }
    /**
     * Uses applicationNetworkProvider, and its only consumer here is applicationRepository.
     */
    val authRemoteApiForApplication: AuthRemoteApi by lazy {
        createAuthRemoteApi()
    }
    /**
     * Uses authNetworkProvider instead. It backs only authRepository, and so only TokenRefresher,
     * which the token provider holds as getNewTokenForAuthUseCase.
     */
    val authRemoteApiForUnauthorized: AuthRemoteApi by lazy {
        createAuthRemoteApiForUnauthorized()
    }
    /**
     * Despite the property name, createApplicationRemoteApi builds this as an AuthRepositoryImp.
     * All of these use cases read or write through this one instance: app mode, API key, token
     * info, denoise method, fetching interval and remote error count.
     */
    val applicationRepository: ApplicationRepository by lazy {
        createApplicationRemoteApi()
    }
    /**
     * Only the remote-switching config sets the history size. A null calbevanDenoiseMethodConfig
     * gives 0, and so do the network-only config and NormalConfig. For example, a remote-switching
     * config with locationsHistoryCount = 5 gives 5, and the same config with no denoise settings
     * gives 0. The value is read once, when locationHistoryRepository is first built.
     */
    private val locationsHistoryCount: Int by lazy {
        when (val config = calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig -> {
                config.calbevanDenoiseMethodConfig?.locationsHistoryCount ?: 0
            }

            is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig,
            is ApplicationConfig.Normal -> 0
        }
    }
    /**
     * The single history store behind every history helper, both snapshot providers and
     * ClearLocationHistoryUseCase. The GPS, network, in-house and remote-denoised recorders
     * therefore all share it, and the presenter's reset acts on that same store.
     */
    private val locationHistoryRepository: LocationHistoryRepository2 by lazy {
        createLocationHistoryStore()
    }

    /**
     * Wraps platformComponent.gpsLocationProvider. It also backs the permission check; see
     * createIsLocationPermissionGrantedUseCase.
     */
    val gpsLocationRepository: LocationRepository by lazy {
        createGpsLocationProvider()
    }
    /**
     * Wraps platformComponent.networkLocationProvider and feeds the live, flow, current and update
     * network location use cases.
     */
    val networkLocationRepository: LocationRepository2 by lazy {
        createNetworkLocationProvider()
    }
    /**
     * Unlike the GPS and network repositories, this one has no platform provider. It is built from
     * locationRemoteApi and the shared clock.
     */
    val inHouseLocationRepository: InHouseLocationRepository2 by lazy {
        createSignalLocationProvider()
    }
    /**
     * Combines local storage, the remote API and the clock, and is the hub of the user location
     * path. UserLocationWorker writes through updateUserLocationUseCase and
     * updateCacheLocationUseCase. The user location flow, the cached location lookup and
     * GetDenoisedLocationUseCase are all built on it too.
     */
    val userLocationRepository: UserLocationRepository by lazy {
        createUserLocationSource()
    }

    /**
     * One clock is shared by the in-house and user location repositories, so both take time from
     * the same source. Swapping it here, for example for a fixed clock, affects both.
     */
    val calbevanLocationTime: ClockSource by lazy {
        SystemClockSource()
    }

    /**
     * Built by createAuthRepository as a TokenRepositoryImp over authRemoteApiForUnauthorized.
     * Only TokenRefresher uses it.
     */
    val authRepository: AuthRepository by lazy {
        createAuthRepository()
    }
    /**
     * Wraps platformComponent.signalProvider. Every wifi access point and cell tower use case is
     * built on this one instance, whether live, current, flow or update.
     */
    val signalRepository: SignalRepository by lazy {
        createSignalProvider()
    }

    /**
     * Each of the two network provider lazies calls this separately in Default mode, so each gets
     * its own HTTP client. Both clients receive lazyTokenProvider unevaluated, together with the
     * shared json.
     */
    private fun createHttpNetworkProvider(): HttpNetworkProvider {
        return HttpNetworkProvider(
            httpClient = platformComponent.createHttpClient(lazyTokenProvider, json)
        )
    }

    /*Use Cases*/
    val isLocationPermissionGrantedUseCase: IsGpsPermissionGrantedUseCase
        get() = createIsLocationPermissionGrantedUseCase()

    /**
     * Like every getter in this class, this runs its factory on each read, so two reads return two
     * different objects; only the lazy properties above are shared. For example, one read of the
     * gated wifi flow below builds both the gate and a fresh inner use case.
     */
    val getLiveWifiAccessPointsInfoFlowUseCase: GetLiveWifiAccessPointsInfoFlowUseCase
        get() = createLiveWifiAccessPointsInfoFlowUseCase()

    /**
     * Wraps the live wifi flow with the geo location data config. The wifi worker gets this gated
     * form, never the ungated one.
     */
    val getLiveWifiAccessPointsInfoFlowIfEligibleUseCase: GatedLiveWifiAccessPointsInfoFlowUseCase
        get() = GatedLiveWifiAccessPointsInfoFlowUseCase(
            getLiveWifiAccessPointsInfoFlowUseCase = getLiveWifiAccessPointsInfoFlowUseCase,
            geoLocationDataConfig = calbevanGeoLocationDataConfig
        )

    /**
     * Receives signalRepository and also getWifiAccessPointsInfoFlowUseCase, which itself reads
     * signalRepository, so both paths reach one repository.
     */
    val updateWifiAccessPointsInfoUseCase: UpdateWifiAccessPointsInfoUseCase
        get() = createUpdateWifiAccessPointsInfoUseCase()

    val getLiveCellTowersInfoFlowUseCase: GetLiveCellTowersInfoFlowUseCase
        get() = createLiveCellTowersInfoFlowUseCase()

    /**
     * Gated the same way as the wifi flow, here for the live cell tower flow that only the cell
     * tower worker consumes.
     */
    val getLiveCellTowersInfoFlowIfEligibleUseCase: GatedLiveCellTowersInfoFlowUseCase
        get() = GatedLiveCellTowersInfoFlowUseCase(
            getLiveCellTowersInfoFlowUseCase = getLiveCellTowersInfoFlowUseCase,
            geoLocationDataConfig = calbevanGeoLocationDataConfig
        )

    /**
     * Like the wifi update, this is paired with a flow use case over the same signalRepository,
     * here getCellTowersInfoFlowUseCase.
     */
    val updateCellTowersInfoUseCase: UpdateCellTowersInfoUseCase
        get() = createUpdateCellTowersInfoUseCase()

    /**
     * Read by the token provider, the presenter and the in-house worker. The two top-level
     * denoised location use cases and both alternative location use cases read it as well, and
     * each consumer gets its own instance over applicationRepository.
     */
    val getAppModeFlowUseCase: GetAppModeFlowUseCase
        get() = createAppModeFlowUseCase()

    /**
     * Only ApplicationWorker uses this, paired with the millisecond interval update use case.
     */
    val getSystemFetchingIntervalsFlowUseCase: GetSystemFetchingIntervalsFlowUseCase
        get() = createSystemFetchingIntervalsFlowUseCase()

    /**
     * The live GPS flow feeds only the GPS worker; the other consumers use the flow or current
     * variants below.
     */
    val getLiveGpsLocationFlowUseCase: GetLiveLocationUseCase
        get() = createLiveGpsLocationFlowUseCase()

    /**
     * Consumed by the local and remote latest-data paths, the latest-data alternative and
     * UserLocationWorker.
     */
    val getGpsLocationFlowUseCase: GetLocationFlowUseCase
        get() = createGpsLocationFlowUseCase()

    /**
     * Consumed by the local and remote current-data paths and by the current-data alternative.
     */
    val getCurrentGpsLocationUseCase: GetCurrentLocationUseCase
        get() = createGpsCurrentLocationUseCase()

    /**
     * This is the denoise2 UpdateLocationUseCase, imported by simple name, and it targets
     * userLocationRepository.
     */
    val updateUserLocationUseCase: UpdateLocationUseCase
        get() = createUpdateUserLocationUseCase()

    /**
     * Three unrelated types share the simple name UpdateLocationUseCase, and the import claims the
     * denoise2 one. This GPS variant and the network variant below must therefore be written with
     * their package.
     */
    val updateGpsLocationUseCase: location.usecase.UpdateLocationUseCase
        get() = createUpdateGpsLocationUseCase()

    val getLiveNetworkLocationFlowUseCase: LiveLocationFlowUseCase
        get() = createLiveNetworkLocationFlowUseCase()

    val getNetworkLocationFlowUseCase: LocationFlowUseCase
        get() = createNetworkLocationFlowUseCase()

    val getCurrentNetworkLocationUseCase: FetchCurrentLocationUseCase
        get() = createNetworkCurrentLocationUseCase()

    /**
     * The network variant comes from app.location13 and is again written with its package.
     */
    val updateNetworkLocationUseCase: app.location13.UpdateLocationUseCase
        get() = createUpdateNetworkLocationUseCase()

    val getInHouseLocationFlowUseCase: GetInHouseLocationFlowUseCase
        get() = createInHouseLocationFlowUseCase()

    val updateInHouseLocationUseCase: UpdateInHouseLocationUseCase
        get() = createUpdateInHouseLocationUseCase()

    /**
     * The plain in-house lookup, which both the current-data and the latest-data in-house use
     * cases below build on.
     */
    val getInHouseLocationUseCase: GetInHouseLocationUseCase
        get() = createInHouseLocationUseCase()

    val getWifiAccessPointsInfoFlowUseCase: GetWifiAccessPointsInfoFlowUseCase
        get() = createWifiAccessPointsInfoFlowUseCase()

    val getCellTowersInfoFlowUseCase: GetCellTowersInfoUseCase
        get() = createCellTowersInfoFlowUseCase()

    /**
     * Combines the gated current cell tower and wifi data, the in-house lookup and the cached user
     * location; see its factory.
     */
    val getCurrentInHouseLocationUseCase: GetCurrentInHouseLocationUseCase
        get() = createCurrentInHouseLocationUseCase()

    val getCurrentWifiAccessPointsUseCase: GetCurrentWifiAccessPointsInfoUseCase
        get() = createCurrentWifiAccessPointsUseCase()

    /**
     * Wraps the current wifi lookup with the geo location data config. The current in-house use
     * case and the remote current-data path both use this gated form.
     */
    val getCurrentWifiAccessPointsIfEligibleUseCase: GatedCurrentWifiAccessPointsInfoUseCase
        get() = GatedCurrentWifiAccessPointsInfoUseCase(
            getCurrentWifiAccessPointsUseCase = getCurrentWifiAccessPointsUseCase,
            geoLocationDataConfig = calbevanGeoLocationDataConfig
        )

    val getCurrentCellTowersInfoUseCase: GetCurrentCellTowersInfoUseCase
        get() = createCurrentCellTowersInfoUseCase()

    /**
     * Gated like the wifi lookup above, and used by the same two consumers.
     */
    val getCurrentCellTowersInfoIfEligibleUseCase: GatedCurrentCellTowersInfoUseCase
        get() = GatedCurrentCellTowersInfoUseCase(
            getCurrentCellTowersInfoUseCase = getCurrentCellTowersInfoUseCase,
            geoLocationDataConfig = calbevanGeoLocationDataConfig
        )

    /**
     * Feeds only InHouseLocationWorker. It draws on the in-house lookup, the user location flow
     * and the stored cell tower and wifi flows rather than the live ones.
     */
    val getInHouseLocationByLastestDataUseCase: GetInHouseLocationByLastestDataUseCase
        get() = createInHouseLocationByLatestDataUseCase()

    val fetchRemoteDenoisedLocationUseCase: RemoteDenoisedLocationUseCase
        get() = createFetchRemoteDenoisedLocationUseCase()

    val updateAppModeUseCase: UpdateAppModeUseCase
        get() = createUpdateAppModeUseCase()

    val updateApiKeyUseCase: UpdateApiKeyUseCase
        get() = createUpdateApiKeyUseCase()

    /**
     * NewTokenFetcher goes through applicationRepository, while getNewTokenForAuthUseCase below
     * goes through authRepository and so through the other remote auth API. The presenter gets
     * this one, and the token provider gets that one.
     */
    val getNewTokenUseCase: NewTokenFetcher
        get() = createNewTokenUseCase()

    val updateTokenInfoUseCase: UpdateTokenInfoUseCase
        get() = createUpdateTokenInfoUseCase()

    val getTokenInfoFlowUseCase: GetTokenInfoFlowUseCase
        get() = createTokenInfoFlowUseCase()

    val getApiKeyFlowUseCase: GetApiKeyFlowUseCase
        get() = createApiKeyFlowUseCase()

    val getNewTokenForAuthUseCase: TokenRefresher
        get() = createNewTokenForAuthUseCase()

    /**
     * Built on userLocationRepository. Both UserLocationWorker and the DenoisedLocationProvider
     * behind calbevanLocationProvider receive their own instance.
     */
    val updateCacheLocationUseCase: UpdateCachedLocationUseCase
        get() = createUpdateCachedLocationUseCase()

    /**
     * Each worker getter builds a new worker with new use cases, but over the shared repositories
     * and dispatcher provider.
     */
    val gpsLocationWorker: GpsLocationWorker
        get() = createGpsLocationWorker()

    val networkLocationWorker: NetworkLocationWorker
        get() = createNetworkLocationWorker()

    val inHouseLocationWorker: InHouseLocationWorker
        get() = createInHouseLocationWorker()

    val cellTowerWorker: CellTowerWorker
        get() = createCellTowerWorker()

    val wifiWorker: WifiWorker
        get() = createWifiWorker()

    /**
     * Each of the three recorders pairs a source tag with that source's own update use case and a
     * fresh history helper over the shared locationHistoryRepository. Only the tag and the update
     * use case differ between them.
     */
    val handleGpsLocationUpdateUseCase: LocationRecorder
        get() = LocationRecorder(
            source = LocationHistory.LocationSource.Gps,
            recordLocationHistoryUseCase = createLocationHistoryHelper(),
            updateLocationUseCase = updateGpsLocationUseCase
        )

    val handleNetworkLocationUpdateUseCase: LocationRecorder
        get() = LocationRecorder(
            source = LocationHistory.LocationSource.Network,
            recordLocationHistoryUseCase = createLocationHistoryHelper(),
            updateLocationUseCase = updateNetworkLocationUseCase
        )

    val handleInHouseLocationUpdateUseCase: LocationRecorder
        get() = LocationRecorder(
            source = LocationHistory.LocationSource.InHouse,
            recordLocationHistoryUseCase = createLocationHistoryHelper(),
            updateLocationUseCase = updateInHouseLocationUseCase
        )

    /**
     * Its only location handler is the in-house recorder tagged InHouse; there is no separate
     * recorder tagged for remote-denoised results.
     */
    val handleRemoteDenoisedLocationUseCase: RecordAndHandleLocationUpdateUseCase
        get() = createHandleRemoteDenoisedLocationUseCase()

    /**
     * UserLocationFlow only wraps getUserLocationFlowUseCase, and CalbevanLocationProvider
     * receives it as getLocationFlowUseCase.
     */
    val getLocationFlowUseCase: UserLocationFlow
        get() = createLocationFlowUseCase()

    val getUserLocationFlowUseCase: GetUserLocationFlowUseCase
        get() = createUserLocationFlowUseCase()

    val getLocalDenoisedLocationByCurrentDataUseCase: GetLocalDenoisedLocationByCurrentDataUseCase
        get() = createLocalDenoisedLocationByCurrentDataUseCase()

    val getLocalDenoisedLocationByLatestDataUseCase: LocalDenoisedLocationFlowUseCase
        get() = createLocalDenoisedLocationByLatestDataUseCase()

    val getRemoteDenoisedLocationByCurrentDataUseCase: GetRemoteDenoisedLocationByCurrentDataUseCase
        get() = createRemoteDenoisedLocationByCurrentDataUseCase()

    val getRemoteDenoisedLocationByLatestDataUseCase: GetRemoteDenoisedLocationByLatestDataUseCase
        get() = createRemoteDenoisedLocationByLatestDataUseCase()

    val getDenoisedLocationByCurrentDataUseCase: DenoisedLocationUseCaseImp
        get() = createDenoisedLocationByCurrentDataUseCase()

    val getDenoisedLocationByLatestDataUseCase: GetDenoisedLocationByLatestDataUseCaseImp
        get() = createDenoisedLocationByLatestDataUseCase()

    /**
     * Acts on the shared locationHistoryRepository; the presenter receives it as
     * resetLocationHistoryUseCase.
     */
    val resetLocationHistoryUseCase: ClearLocationHistoryUseCase
        get() = createResetLocationHistoryUseCase()

    val getDenoiseMethodFlowUseCase: GetDenoiseMethodFlowUseCase
        get() = createDenoiseMethodFlowUseCase()

    /**
     * The local and remote resolvers both combine the stored denoise method flow with
     * calbevanDenoiseMethodConfig. They differ in type and in the parameter name used for the
     * config.
     */
    val getLocalDenoiseConfigUseCase: LocalDenoiseMethodResolver
        get() = createLocalDenoiseConfigUseCase()

    val getRemoteDenoiseMethodUseCase: RemoteDenoiseMethodResolver
        get() = createRemoteDenoiseMethodUseCase()

    /**
     * Both local denoising use cases receive this denoiser, the one working on current data and
     * the one working on latest data.
     */
    val getLocalDenoisedLocationUseCase: RideCombiner
        get() = createLocalDenoisedLocationUseCase()

    val updateDenoiseMethodUseCase: UpdateDenoiseMethodUseCase
        get() = createUpdateDenoiseMethodUseCase()

    /**
     * Built on userLocationRepository, and its only consumer here is
     * getCurrentInHouseLocationUseCase.
     */
    val getCachedLocationUseCase: CachedLocationUseCase
        get() = createCachedLocationUseCase()

    /**
     * Only ApplicationWorker uses this, to write the millisecond interval.
     */
    val updateSystemFetchingIntervalByMilliSecondUseCase: UpdateSystemFetchingIntervalByMilliSecondUseCase
        get() = createUpdateSystemFetchingIntervalByMilliSecondUseCase()

    /**
     * Read by the presenter and by the GPS, network, cell tower, wifi and user location workers,
     * all through the same applicationRepository. The in-house worker does not receive it.
     */
    val getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase
        get() = createSystemFetchingIntervalByMilliSecondFlowUseCase()

    /**
     * Add and remove are used only by CalbevanLocationProvider.
     */
    val addSystemFetchingIntervalUseCase: AddSystemFetchingIntervalUseCase
        get() = createAddSystemFetchingIntervalUseCase()

    val removeSystemFetchingIntervalUseCase: RemoveSystemFetchingIntervalUseCase
        get() = createRemoveSystemFetchingIntervalUseCase()

    /**
     * The user location worker brings together the denoising, fallback, cache, error count and
     * interval use cases; see its factory.
     */
    val userLocationWorker: UserLocationWorker
        get() = createUserLocationWorker()

    val applicationWorker: ApplicationWorker
        get() = createApplicationWorker()

    val calbevanLocationPresenter: CalbevanLocationPresenter
        get() = createCalbevanLocationPresenter()

    val calbevanLocationProvider: CalbevanLocationProvider
        get() = createCalbevanLocationProvider()

    /**
     * Named as remote, but its type is GetDenoisedLocationUseCase and its only input is
     * userLocationRepository.
     */
    val getRemoteDenoisedLocationUseCase: GetDenoisedLocationUseCase
        get() = createRemoteDenoisedLocationUseCase()

    /**
     * Consumed by DenoisedLocationUseCaseImp.
     */
    val getAlternativeLocationOnDenoisedLocationFailedByCurrentDataUseCase: AlternativeLocationByCurrentDataUseCase
        get() = createAlternativeLocationByCurrentDataUseCase()

    /**
     * Consumed by UserLocationWorker, not by GetDenoisedLocationByLatestDataUseCaseImp.
     */
    val getAlternativeLocationOnDenoisedLocationFailedByLatestDataUseCase: AlternativeLocationByLatestDataUseCase
        get() = createAlternativeLocationByLatestDataUseCase()

    val getLocationUseCase: DenoisedLocationProvider
        get() = createLocationUseCase()

    /**
     * The remote error count has one reader and two writers, all over applicationRepository.
     * UserLocationWorker holds all three, and GetDenoisedLocationByLatestDataUseCaseImp holds only
     * the reader.
     */
    val getErrorCountInRemoteDenoiseFlowUseCase: GetErrorCountInRemoteDenoiseFlowUseCase
        get() = createErrorCountInRemoteDenoiseFlowUseCase()

    val resetErrorCountInRemoteDenoisedUseCase: ResetErrorCountInRemoteDenoisedUseCase
        get() = createResetErrorCountInRemoteDenoisedUseCase()

    val plusErrorCountInRemoteDenoisedUseCase: PlusErrorCountInRemoteDenoisedUseCase
        get() = createPlusErrorCountInRemoteDenoisedUseCase()

    /**
     * Takes only userLocationRepository, so anything it does reaches storage or the remote API
     * through that repository.
     */
    private fun createRemoteDenoisedLocationUseCase(): GetDenoisedLocationUseCase {
        return GetDenoisedLocationUseCase(
            userLocationRepository = userLocationRepository
        )
    }

    /**
     * Returns an AuthRepositoryImp typed as ApplicationRepository, built on
     * authRemoteApiForApplication rather than on the unauthorized API.
     */
    private fun createApplicationRemoteApi(): ApplicationRepository {
        return AuthRepositoryImp(
            authRemoteApi = authRemoteApiForApplication
        )
    }

    /**
     * The two AuthRemoteApiImpl instances share serviceConfig and json and differ only in network
     * provider; this one uses applicationNetworkProvider.
     */
    private fun createAuthRemoteApi(): AuthRemoteApi {
        return AuthRemoteApiImpl(
            serviceConfig = serviceConfig,
            networkProvider = applicationNetworkProvider,
            json = json
        )
    }

    /**
     * This one uses authNetworkProvider, so in Default mode its requests go through the second
     * HTTP client.
     */
    private fun createAuthRemoteApiForUnauthorized(): AuthRemoteApi {
        return AuthRemoteApiImpl(
            serviceConfig = serviceConfig,
            networkProvider = authNetworkProvider,
            json = json
        )
    }

    /**
     * Returns a TokenRepositoryImp typed as AuthRepository, built on the unauthorized remote API.
     */
    private fun createAuthRepository(): AuthRepository {
        return TokenRepositoryImp(
            authRemoteApi = authRemoteApiForUnauthorized
        )
    }


    private fun createCoroutineDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }

    /**
     * Wraps platform local storage. Only the userLocationStorage lazy calls this, so each
     * component has one LocationStorageImp.
     */
    private fun createLocalStorage(): LocationStorage {
        return LocationStorageImp(
            storage = platformComponent.localStorage
        )
    }

    /**
     * Passes the count as the only argument, so LocationHistoryImp alone decides what a count
     * means, including how 0 is treated.
     */
    private fun createLocationHistoryStore(): LocationHistoryRepository2 {
        return LocationHistoryImp(locationsHistoryCount)
    }

    /**
     * Each call builds a new helper, yet every helper wraps the same locationHistoryRepository.
     * Recorders created at different times therefore still share one history.
     */
    private fun createLocationHistoryHelper(): RecordLocationHistoryUseCase {
        return RecordLocationHistoryUseCase(
            locationHistoryRepository = locationHistoryRepository
        )
    }

    /**
     * The argument is positional. Each of the two remote denoise factories calls this to get its
     * own snapshot provider over the shared history.
     */
    private fun createGetLocationHistoryUseCase(): GetLocationHistoryUseCase {
        return GetLocationHistoryUseCase(locationHistoryRepository)
    }

    private fun createGpsLocationProvider(): LocationRepository {
        return GpsLocationRepositoryImp(
            gpsLocationProvider = platformComponent.gpsLocationProvider
        )
    }

    private fun createNetworkLocationProvider(): LocationRepository2 {
        return NetworkLocationRepositoryImp(
            networkLocationProvider = platformComponent.networkLocationProvider
        )
    }

    /**
     * Despite the factory name, no signal provider is involved; it uses the remote API and the
     * clock.
     */
    private fun createSignalLocationProvider(): InHouseLocationRepository2 {
        return InHouseLocationRepositoryImp(
            locationRemoteApi = locationRemoteApi,
            calbevanLocationTime = calbevanLocationTime
        )
    }

    /**
     * This is where platformComponent.signalProvider enters, for all wifi and cell tower use
     * cases.
     */
    private fun createSignalProvider(): SignalRepository {
        return SignalRepositoryImp(
            signalProvider = platformComponent.signalProvider
        )
    }

    /**
     * Built from the same serviceConfig, applicationNetworkProvider and json as
     * authRemoteApiForApplication, so in Default mode both share one HTTP client.
     */
    private fun createLocationRemoteApiFactory(): LocationRemoteApi {
        return LocationRemoteApiImpl(
            serviceConfig = serviceConfig,
            networkProvider = applicationNetworkProvider,
            json = json
        )
    }

    /**
     * Storage, remote API and clock are all shared lazies, and the repository itself is created
     * once through the userLocationRepository lazy.
     */
    private fun createUserLocationSource(): UserLocationRepository {
        return UserLocationRepositoryImpl(
            userLocationStorage = userLocationStorage,
            locationRemoteApi = locationRemoteApi,
            calbevanLocationTime = calbevanLocationTime
        )
    }

    /*Use Cases*/
    private fun createAppModeFlowUseCase(): GetAppModeFlowUseCase {
        // This factory and the other factories that take only applicationRepository each return a
        // new object, but every one of them works on the same underlying instance.
        return GetAppModeFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createIsLocationPermissionGrantedUseCase(): IsGpsPermissionGrantedUseCase {
        // The argument is positional. The GPS repository answers the permission check that the
        // GPS, network, cell tower and wifi workers all use.
        return IsGpsPermissionGrantedUseCase(gpsLocationRepository)
    }

    private fun createLiveWifiAccessPointsInfoFlowUseCase(): GetLiveWifiAccessPointsInfoFlowUseCase {
        return GetLiveWifiAccessPointsInfoFlowUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createUpdateWifiAccessPointsInfoUseCase(): UpdateWifiAccessPointsInfoUseCase {
        return UpdateWifiAccessPointsInfoUseCase(
            signalRepository = signalRepository,
            getWifiAccessPointsInfoFlowUseCase = getWifiAccessPointsInfoFlowUseCase
        )
    }

    private fun createLiveCellTowersInfoFlowUseCase(): GetLiveCellTowersInfoFlowUseCase {
        return GetLiveCellTowersInfoFlowUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createUpdateCellTowersInfoUseCase(): UpdateCellTowersInfoUseCase {
        return UpdateCellTowersInfoUseCase(
            signalRepository = signalRepository,
            getCellTowersInfoUseCase = getCellTowersInfoFlowUseCase
        )
    }

    private fun createUpdateAppModeUseCase(): UpdateAppModeUseCase {
        return UpdateAppModeUseCase(
            repository = applicationRepository
        )
    }

    private fun createUpdateApiKeyUseCase(): UpdateApiKeyUseCase {
        return UpdateApiKeyUseCase(
            repository = applicationRepository
        )
    }

    private fun createNewTokenUseCase(): NewTokenFetcher {
        // Needs the API key flow as well as the repository, and that flow also reads
        // applicationRepository.
        return NewTokenFetcher(
            repository = applicationRepository,
            apiKeyFlowUseCase = getApiKeyFlowUseCase
        )
    }

    private fun createUpdateTokenInfoUseCase(): UpdateTokenInfoUseCase {
        return UpdateTokenInfoUseCase(
            repository = applicationRepository
        )
    }

    private fun createTokenInfoFlowUseCase(): GetTokenInfoFlowUseCase {
        return GetTokenInfoFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createSystemFetchingIntervalsFlowUseCase(): GetSystemFetchingIntervalsFlowUseCase {
        return GetSystemFetchingIntervalsFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createLiveGpsLocationFlowUseCase(): GetLiveLocationUseCase {
        return GetLiveLocationUseCase(
            gpsLocationRepository = gpsLocationRepository
        )
    }

    private fun createGpsLocationFlowUseCase(): GetLocationFlowUseCase {
        return GetLocationFlowUseCase(
            gpsLocationRepository = gpsLocationRepository
        )
    }

    private fun createGpsCurrentLocationUseCase(): GetCurrentLocationUseCase {
        return GetCurrentLocationUseCase(
            gpsLocationRepository = gpsLocationRepository
        )
    }

    private fun createUpdateGpsLocationUseCase(): location.usecase.UpdateLocationUseCase {
        return location.usecase.UpdateLocationUseCase(
            gpsLocationRepository = gpsLocationRepository
        )
    }

    private fun createUpdateNetworkLocationUseCase(): app.location13.UpdateLocationUseCase {
        return app.location13.UpdateLocationUseCase(
            networkLocationRepository = networkLocationRepository
        )
    }

    private fun createInHouseLocationFlowUseCase(): GetInHouseLocationFlowUseCase {
        return GetInHouseLocationFlowUseCase(
            inHouseLocationRepository = inHouseLocationRepository
        )
    }

    private fun createUpdateInHouseLocationUseCase(): UpdateInHouseLocationUseCase {
        return UpdateInHouseLocationUseCase(
            inHouseLocationRepository = inHouseLocationRepository
        )
    }

    private fun createInHouseLocationUseCase(): GetInHouseLocationUseCase {
        return GetInHouseLocationUseCase(
            inHouseLocationRepository = inHouseLocationRepository
        )
    }

    private fun createCellTowersInfoFlowUseCase(): GetCellTowersInfoUseCase {
        return GetCellTowersInfoUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createWifiAccessPointsInfoFlowUseCase(): GetWifiAccessPointsInfoFlowUseCase {
        return GetWifiAccessPointsInfoFlowUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createCurrentInHouseLocationUseCase(): GetCurrentInHouseLocationUseCase {
        // All four inputs are rebuilt on each call. The two signal lookups are gated by
        // calbevanGeoLocationDataConfig, and the cached location comes from
        // userLocationRepository.
        return GetCurrentInHouseLocationUseCase(
            getCurrentCellTowersInfoIfEligibleUseCase = getCurrentCellTowersInfoIfEligibleUseCase,
            getCurrentWifiAccessPointsIfEligibleUseCase = getCurrentWifiAccessPointsIfEligibleUseCase,
            getInHouseLocationUseCase = getInHouseLocationUseCase,
            getCachedLocationUseCase = getCachedLocationUseCase
        )
    }

    private fun createCurrentWifiAccessPointsUseCase(): GetCurrentWifiAccessPointsInfoUseCase {
        return GetCurrentWifiAccessPointsInfoUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createCurrentCellTowersInfoUseCase(): GetCurrentCellTowersInfoUseCase {
        return GetCurrentCellTowersInfoUseCase(
            signalRepository = signalRepository
        )
    }

    private fun createInHouseLocationByLatestDataUseCase(): GetInHouseLocationByLastestDataUseCase {
        // Its cell tower and wifi flows sit on the same signalRepository that the cell tower and
        // wifi workers' update use cases are built on.
        return GetInHouseLocationByLastestDataUseCase(
            getInHouseLocationUseCase = getInHouseLocationUseCase,
            getUserLocationFlowUseCase = getUserLocationFlowUseCase,
            getCellTowersInfoFlowUseCase = getCellTowersInfoFlowUseCase,
            getWifiAccessPointsInfoFlowUseCase = getWifiAccessPointsInfoFlowUseCase
        )
    }

    private fun createNetworkCurrentLocationUseCase(): FetchCurrentLocationUseCase {
        return FetchCurrentLocationUseCase(
            networkLocationRepository = networkLocationRepository
        )
    }

    private fun createLiveNetworkLocationFlowUseCase(): LiveLocationFlowUseCase {
        return LiveLocationFlowUseCase(
            networkLocationRepository = networkLocationRepository
        )
    }

    private fun createNetworkLocationFlowUseCase(): LocationFlowUseCase {
        return LocationFlowUseCase(
            networkLocationRepository = networkLocationRepository
        )
    }

    private fun createFetchRemoteDenoisedLocationUseCase(): RemoteDenoisedLocationUseCase {
        // Both parts are rebuilt on each call. The lookup sits on userLocationRepository, and the
        // handler holds a history helper and the in-house recorder.
        return RemoteDenoisedLocationUseCase(
            getRemoteDenoisedLocationUseCase = getRemoteDenoisedLocationUseCase,
            handleRemoteDenoisedLocationUseCase = handleRemoteDenoisedLocationUseCase
        )
    }

    private fun createDenoiseMethodFlowUseCase(): GetDenoiseMethodFlowUseCase {
        return GetDenoiseMethodFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createLocalDenoiseConfigUseCase(): LocalDenoiseMethodResolver {
        // Both local-data use cases receive an instance of this resolver.
        return LocalDenoiseMethodResolver(
            denoiseMethodFlowUseCase = getDenoiseMethodFlowUseCase,
            calbevanDenoiseMethodConfig = calbevanDenoiseMethodConfig
        )
    }

    private fun createUpdateDenoiseMethodUseCase(): UpdateDenoiseMethodUseCase {
        return UpdateDenoiseMethodUseCase(
            repository = applicationRepository
        )
    }

    /**
     * A CalbevanConfig brings its own RideCombiner. NormalConfig gets the no-op implementation, so
     * local denoising does nothing in that mode.
     */
    private fun createLocalDenoisedLocationUseCase(): RideCombiner {
        return when (val config = calbevanLocationConfig) {
            is ApplicationConfig.CalbevanConfig -> config.getLocalDenoisedLocationUseCase
            is ApplicationConfig.Normal -> NoOpLocalDenoiseUseCase()
        }
    }

    private fun createLocalDenoisedLocationByCurrentDataUseCase():
            GetLocalDenoisedLocationByCurrentDataUseCase {
        // The local path on current data takes current GPS, network and in-house readings, the
        // local denoiser and the local method resolver. Building it also builds a current in-house
        // use case, and with it the gated signal lookups and the cached location.
        return GetLocalDenoisedLocationByCurrentDataUseCase(
            getLocalDenoisedLocationUseCase = getLocalDenoisedLocationUseCase,
            getCurrentGpsLocationUseCase = getCurrentGpsLocationUseCase,
            getCurrentNetworkLocationUseCase = getCurrentNetworkLocationUseCase,
            getCurrentInHouseLocationUseCase = getCurrentInHouseLocationUseCase,
            getLocalDenoiseConfigUseCase = getLocalDenoiseConfigUseCase
        )
    }

    private fun createLocalDenoisedLocationByLatestDataUseCase():
            LocalDenoisedLocationFlowUseCase {
        // The latest-data counterpart takes flows instead of current readings for the same three
        // sources, with the same denoiser and resolver.
        return LocalDenoisedLocationFlowUseCase(
            getLocalDenoisedLocationUseCase = getLocalDenoisedLocationUseCase,
            getGpsLocationFlowUseCase = getGpsLocationFlowUseCase,
            getNetworkLocationFlowUseCase = getNetworkLocationFlowUseCase,
            getInHouseLocationFlowUseCase = getInHouseLocationFlowUseCase,
            getLocalDenoiseConfigUseCase = getLocalDenoiseConfigUseCase
        )
    }

    private fun createRemoteDenoisedLocationByCurrentDataUseCase():
            GetRemoteDenoisedLocationByCurrentDataUseCase {
        // The remote path on current data takes current GPS and network readings, gated current
        // cell tower and wifi data, the user location flow, the remote method resolver, a history
        // snapshot provider and the fetch-and-handle use case. Unlike the local path, it takes no
        // in-house reading.
        return GetRemoteDenoisedLocationByCurrentDataUseCase(
            getCurrentGpsLocationUseCase = getCurrentGpsLocationUseCase,
            getCurrentNetworkLocationUseCase = getCurrentNetworkLocationUseCase,
            getCurrentCellTowersInfoIfEligibleUseCase = getCurrentCellTowersInfoIfEligibleUseCase,
            getCurrentWifiAccessPointsIfEligibleUseCase = getCurrentWifiAccessPointsIfEligibleUseCase,
            fetchRemoteDenoisedLocationUseCase = fetchRemoteDenoisedLocationUseCase,
            getUserLocationFlowUseCase = getUserLocationFlowUseCase,
            getRemoteDenoiseMethodUseCase = getRemoteDenoiseMethodUseCase,
            getLocationHistoryUseCase = createGetLocationHistoryUseCase()
        )
    }

    private fun createRemoteDenoisedLocationByLatestDataUseCase():
            GetRemoteDenoisedLocationByLatestDataUseCase {
        // Takes the same roles as the current-data version, but as flows. Its cell tower and wifi
        // flows are ungated, unlike the gated current lookups there.
        return GetRemoteDenoisedLocationByLatestDataUseCase(
            fetchRemoteDenoisedLocationUseCase = fetchRemoteDenoisedLocationUseCase,
            getUserLocationFlowUseCase = getUserLocationFlowUseCase,
            getCellTowersInfoFlowUseCase = getCellTowersInfoFlowUseCase,
            getWifiAccessPointsInfoFlowUseCase = getWifiAccessPointsInfoFlowUseCase,
            getGpsLocationFlowUseCase = getGpsLocationFlowUseCase,
            getNetworkLocationFlowUseCase = getNetworkLocationFlowUseCase,
            getRemoteDenoiseMethodUseCase = getRemoteDenoiseMethodUseCase,
            getLocationHistoryUseCase = createGetLocationHistoryUseCase()
        )
    }

    private fun createDenoisedLocationByCurrentDataUseCase(): DenoisedLocationUseCaseImp {
        // Receives the app mode flow, the remote and local current-data paths and the current-data
        // alternative. Unlike the latest-data version below, it gets no network config, switching
        // config or error count.
        return DenoisedLocationUseCaseImp(
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            getAlternativeLocationOnDenoisedLocationFailedByCurrentDataUseCase = getAlternativeLocationOnDenoisedLocationFailedByCurrentDataUseCase,
            getRemoteDenoisedLocationByCurrentDataUseCase = getRemoteDenoisedLocationByCurrentDataUseCase,
            getLocalDenoisedLocationByCurrentDataUseCase = getLocalDenoisedLocationByCurrentDataUseCase
        )
    }

    private fun createDenoisedLocationByLatestDataUseCase(): GetDenoisedLocationByLatestDataUseCaseImp {
        // Receives the app mode, both latest-data paths, the network and switching configs and the
        // remote error count flow. The latest-data alternative goes to UserLocationWorker instead
        // of here.
        return GetDenoisedLocationByLatestDataUseCaseImp(
            calbevanNetworkConfig = calbevanNetworkConfig,
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            getRemoteDenoisedLocationByLatestDataUseCase = getRemoteDenoisedLocationByLatestDataUseCase,
            getLocalDenoisedLocationByLatestDataUseCase = getLocalDenoisedLocationByLatestDataUseCase,
            calbevanRemoteSwitchingModeConfig = calbevanRemoteSwitchingModeConfig,
            getErrorCountInRemoteDenoiseFlowUseCase = getErrorCountInRemoteDenoiseFlowUseCase
        )
    }

    private fun createResetLocationHistoryUseCase(): ClearLocationHistoryUseCase {
        return ClearLocationHistoryUseCase(
            locationHistoryRepository = locationHistoryRepository
        )
    }

    private fun createUpdateUserLocationUseCase(): UpdateLocationUseCase {
        // Writes through userLocationRepository, and its only consumer is UserLocationWorker.
        return UpdateLocationUseCase(
            userLocationRepository = userLocationRepository
        )
    }

    private fun createRemoteDenoiseMethodUseCase(): RemoteDenoiseMethodResolver {
        return RemoteDenoiseMethodResolver(
            denoiseMethodFlowUseCase = getDenoiseMethodFlowUseCase,
            denoiseMethodConfig = calbevanDenoiseMethodConfig
        )
    }

    private fun createHandleRemoteDenoisedLocationUseCase(): RecordAndHandleLocationUpdateUseCase {
        // Takes a new history helper over the shared history and a new in-house recorder. That
        // recorder carries its own helper, so both point to one store.
        return RecordAndHandleLocationUpdateUseCase(
            recordLocationHistoryUseCase = createLocationHistoryHelper(),
            handleInHouseLocationUpdateUseCase = handleInHouseLocationUpdateUseCase
        )
    }

    private fun createApplicationWorker(): ApplicationWorker {
        // Receives the intervals flow and the millisecond interval updater, both over
        // applicationRepository, plus the shared dispatcher provider.
        return ApplicationWorker(
            fetchingIntervalsUseCase = getSystemFetchingIntervalsFlowUseCase,
            updateIntervalUseCase = updateSystemFetchingIntervalByMilliSecondUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createUserLocationWorker(): UserLocationWorker {
        // Receives the latest-data denoise use case and the remote latest-data use case directly,
        // along with the error count reader, reset and plus, the switching config and the
        // latest-data alternative. It is the only consumer of reset and plus. All use cases are
        // rebuilt here, so the worker shares repositories with others but no use case objects.
        return UserLocationWorker(
            getSystemFetchingIntervalByMilliSecondFlowUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            getDenoisedLocationByLatestDataUseCase = getDenoisedLocationByLatestDataUseCase,
            getRemoteDenoisedLocationByLatestDataUseCase = getRemoteDenoisedLocationByLatestDataUseCase,
            updateUserLocationUseCase = updateUserLocationUseCase,
            getGpsLocationFlowUseCase = getGpsLocationFlowUseCase,
            updateCacheLocationUseCase = updateCacheLocationUseCase,
            getUserLocationFlowUseCase = getUserLocationFlowUseCase,
            getNetworkLocationFlowUseCase = getNetworkLocationFlowUseCase,
            getWifiAccessPointsInfoFlowUseCase = getWifiAccessPointsInfoFlowUseCase,
            getCellTowersInfoFlowUseCase = getCellTowersInfoFlowUseCase,
            getErrorCountInRemoteDenoiseFlowUseCase = getErrorCountInRemoteDenoiseFlowUseCase,
            calbevanRemoteSwitchingModeConfig = this.calbevanRemoteSwitchingModeConfig,
            resetErrorCountInRemoteDenoisedUseCase = this.resetErrorCountInRemoteDenoisedUseCase,
            plusErrorCountInRemoteDenoisedUseCase = this.plusErrorCountInRemoteDenoisedUseCase,
            getAlternativeLocationOnDenoisedLocationFailedByLatestDataUseCase = this.getAlternativeLocationOnDenoisedLocationFailedByLatestDataUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createGpsLocationWorker(): GpsLocationWorker {
        // The GPS worker gets the permission check, the interval flow, the live GPS flow and the
        // recorder tagged Gps.
        return GpsLocationWorker(
            isGpsLocationPermissionGrantedUseCase = isLocationPermissionGrantedUseCase,
            getSystemFetchingIntervalByMilliSecondFlowUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            handleLocationUpdateUseCase = handleGpsLocationUpdateUseCase,
            getLiveGpsLocationFlowUseCase = getLiveGpsLocationFlowUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createNetworkLocationWorker(): NetworkLocationWorker {
        // Mirrors the GPS worker with the network flow and recorder. Its permission check is the
        // same use case built on the GPS repository.
        return NetworkLocationWorker(
            isLocationPermissionGrantedUseCase = isLocationPermissionGrantedUseCase,
            getSystemFetchingIntervalByMilliSecondFlowUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            handleLocationUpdateUseCase = handleNetworkLocationUpdateUseCase,
            getLiveNetworkLocationFlowUseCase = getLiveNetworkLocationFlowUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createUserLocationFlowUseCase(): GetUserLocationFlowUseCase {
        // Built on userLocationRepository. It is read by the user location worker, both remote
        // paths, the in-house latest-data use case and UserLocationFlow.
        return GetUserLocationFlowUseCase(
            userLocationRepository = userLocationRepository
        )
    }

    private fun createLocationFlowUseCase(): UserLocationFlow {
        return UserLocationFlow(
            getUserLocationFlowUseCase = getUserLocationFlowUseCase
        )
    }

    private fun createInHouseLocationWorker(): InHouseLocationWorker {
        // Unlike the other location workers, the in-house worker gets no permission check and no
        // fetching interval flow. It gets the app mode flow and the geo config instead.
        return InHouseLocationWorker(
            getInHouseLocationByLastestDataUseCase = getInHouseLocationByLastestDataUseCase,
            handleLocationUpdateUseCase = handleInHouseLocationUpdateUseCase,
            calbevanGeoLocationDataConfig = calbevanGeoLocationDataConfig,
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createCellTowerWorker(): CellTowerWorker {
        // Like the wifi worker, it receives the permission check, the interval flow, a gated live
        // flow, an updater and the geo config.
        return CellTowerWorker(
            isGpsLocationPermissionGrantedUseCase = isLocationPermissionGrantedUseCase,
            getSystemFetchingIntervalByMilliSecondFlowUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            getLiveCellTowersInfoFlowIfEligibleUseCase = getLiveCellTowersInfoFlowIfEligibleUseCase,
            updateCellTowersInfoUseCase = updateCellTowersInfoUseCase,
            calbevanGeoLocationDataConfig = calbevanGeoLocationDataConfig,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createWifiWorker(): WifiWorker {
        // Takes the same roles as the cell tower worker, filled with the wifi use cases.
        return WifiWorker(
            isGpsLocationPermissionGrantedUseCase = isLocationPermissionGrantedUseCase,
            getSystemFetchingIntervalByMilliSecondFlowUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            getLiveWifiAccessPointsInfoFlowIfEligibleUseCase = getLiveWifiAccessPointsInfoFlowIfEligibleUseCase,
            updateWifiAccessPointsInfoUseCase = updateWifiAccessPointsInfoUseCase,
            calbevanGeoLocationDataConfig = calbevanGeoLocationDataConfig,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    private fun createUpdateCachedLocationUseCase(): UpdateCachedLocationUseCase {
        return UpdateCachedLocationUseCase(
            userLocationRepository = userLocationRepository
        )
    }

    private fun createJson(): Json {
        // ignoreUnknownKeys makes decoding skip fields the models do not declare instead of
        // throwing, and isLenient accepts relaxed syntax such as unquoted keys and strings. Both
        // settings apply to every remote API and HTTP client built here.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    private fun createUpdateSystemFetchingIntervalByMilliSecondUseCase():
            UpdateSystemFetchingIntervalByMilliSecondUseCase {
        return UpdateSystemFetchingIntervalByMilliSecondUseCase(
            repository = applicationRepository
        )
    }

    private fun createSystemFetchingIntervalByMilliSecondFlowUseCase():
            GetSystemFetchingIntervalByMilliSecondFlowUseCase {
        return GetSystemFetchingIntervalByMilliSecondFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createRemoveSystemFetchingIntervalUseCase(): RemoveSystemFetchingIntervalUseCase {
        return RemoveSystemFetchingIntervalUseCase(
            repository = applicationRepository
        )
    }

    private fun createAddSystemFetchingIntervalUseCase(): AddSystemFetchingIntervalUseCase {
        return AddSystemFetchingIntervalUseCase(
            repository = applicationRepository
        )
    }

    private fun createTokenProvider(): TokenProvider {
        // Receives token info read and write, app mode read and write, the auth-side token
        // refresher and serviceConfig. Every use case here, the refresher included through its API
        // key flow, reaches applicationRepository. In Default mode, that repository's network
        // provider was itself built with lazyTokenProvider.
        return TokenProvider(
            getTokenInfoFlowUseCase = getTokenInfoFlowUseCase,
            updateTokenInfoUseCase = updateTokenInfoUseCase,
            updateAppModeUseCase = updateAppModeUseCase,
            getNewTokenForAuthUseCase = getNewTokenForAuthUseCase,
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            serviceConfig = serviceConfig
        )
    }

    private fun createNewTokenForAuthUseCase(): TokenRefresher {
        // Its inputs span both auth paths: authRepository over the unauthorized API, and the API
        // key flow over applicationRepository.
        return TokenRefresher(
            authRepository = authRepository,
            getApiKeyFlowUseCase = getApiKeyFlowUseCase
        )
    }

    private fun createCachedLocationUseCase(): CachedLocationUseCase {
        return CachedLocationUseCase(
            userLocationRepository = userLocationRepository
        )
    }

    private fun createErrorCountInRemoteDenoiseFlowUseCase():
            GetErrorCountInRemoteDenoiseFlowUseCase {
        return GetErrorCountInRemoteDenoiseFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createApiKeyFlowUseCase(): GetApiKeyFlowUseCase {
        return GetApiKeyFlowUseCase(
            repository = applicationRepository
        )
    }

    private fun createAlternativeLocationByCurrentDataUseCase():
            AlternativeLocationByCurrentDataUseCase {
        // The current-data alternative gets the app mode, the current GPS reading, the switching
        // config and the local current-data path.
        return AlternativeLocationByCurrentDataUseCase(
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            getCurrentGpsLocationUseCase = getCurrentGpsLocationUseCase,
            calbevanRemoteSwitchingModeConfig = calbevanRemoteSwitchingModeConfig,
            getLocalDenoisedLocationByCurrentDataUseCase = getLocalDenoisedLocationByCurrentDataUseCase
        )
    }

    private fun createAlternativeLocationByLatestDataUseCase():
            AlternativeLocationByLatestDataUseCase {
        // The latest-data alternative takes the same roles with the GPS flow and the local
        // latest-data path.
        return AlternativeLocationByLatestDataUseCase(
            getAppModeFlowUseCase = getAppModeFlowUseCase,
            calbevanRemoteSwitchingModeConfig = calbevanRemoteSwitchingModeConfig,
            getGpsLocationFlowUseCase = getGpsLocationFlowUseCase,
            getLocalDenoisedLocationByLatestDataUseCase = getLocalDenoisedLocationByLatestDataUseCase
        )
    }

    /**
     * The provider handed to CalbevanLocationProvider denoises from current data and writes the
     * result through the cache update use case.
     */
    private fun createLocationUseCase(): DenoisedLocationProvider {
        return DenoisedLocationProvider(
            getDenoisedLocationByCurrentDataUseCase = getDenoisedLocationByCurrentDataUseCase,
            updateCacheLocationUseCase = updateCacheLocationUseCase
        )
    }

    private fun createResetErrorCountInRemoteDenoisedUseCase():
            ResetErrorCountInRemoteDenoisedUseCase {
        // Reset and plus both write through applicationRepository, the same instance the error
        // count flow reads, so the writers and the readers share one store.
        return ResetErrorCountInRemoteDenoisedUseCase(
            repository = applicationRepository
        )
    }

    private fun createPlusErrorCountInRemoteDenoisedUseCase():
            PlusErrorCountInRemoteDenoisedUseCase {
        return PlusErrorCountInRemoteDenoisedUseCase(
            repository = applicationRepository
        )
    }

    /**
     * Every read of calbevanLocationPresenter runs this again. Each run builds new GPS, network,
     * user, cell tower, wifi, in-house and application workers. Two presenters therefore drive two
     * independent sets of workers, so callers that need one set should keep a single presenter.
     */
    private fun createCalbevanLocationPresenter(): CalbevanLocationPresenter {
        return CalbevanLocationPresenter(
            updateAppModeUseCase = updateAppModeUseCase,
            updateApiKeyUseCase = updateApiKeyUseCase,
            getNewTokenUseCase = getNewTokenUseCase,
            updateTokenInfoUseCase = updateTokenInfoUseCase,
            getAppModeFlowUseCase = this.getAppModeFlowUseCase,
            getFetchingIntervalUseCase = getSystemFetchingIntervalByMilliSecondFlowUseCase,
            updateDenoiseMethodUseCase = updateDenoiseMethodUseCase,
            resetLocationHistoryUseCase = resetLocationHistoryUseCase,
            gpsLocationWorker = gpsLocationWorker,
            networkLocationWorker = networkLocationWorker,
            userLocationWorker = userLocationWorker,
            cellTowerWorker = cellTowerWorker,
            wifiWorker = wifiWorker,
            inHouseLocationWorker = inHouseLocationWorker,
            applicationWorker = applicationWorker,
            geoLocationDataConfig = calbevanGeoLocationDataConfig,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    /**
     * Like the presenter, a new provider is built on every read of calbevanLocationProvider. The
     * repositories and the dispatcher provider below it are shared lazy instances.
     */
    private fun createCalbevanLocationProvider(): CalbevanLocationProvider {
        // Apart from the dispatcher provider, every argument is a fresh use case. Add and remove
        // share applicationRepository with the interval flows that the workers read.
        return CalbevanLocationProvider(
            getLocationUseCase = getLocationUseCase,
            getLocationFlowUseCase = getLocationFlowUseCase,
            addSystemFetchingIntervalUseCase = addSystemFetchingIntervalUseCase,
            removeSystemFetchingIntervalUseCase = removeSystemFetchingIntervalUseCase,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

}
