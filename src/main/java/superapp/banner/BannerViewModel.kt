/*
 * Holds the UI state for the super-app banner area: a single top banner and a list of bottom
 * banners, each wrapped in a Resource. On creation it waits for config to enable super-app
 * messages and for permission to request user data, then turns the repository's per-placement
 * results into State. Startup retry requests restart that load, but only while the top banner is
 * in Failure. It also keeps a persisted optimistic top-banner height and passes click and view
 * events on to separate loggers.
 */
package superapp.banner

import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.banner4.BannerClickLogger
import app.banner4.BannerEvent
import app.banner4.BannerEventType
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.state3.StartupCoordinator
import app.architecture.StatefulViewModel
import storage.PersistentStorage
import app.superapp.usecase.ObserveCanRequestUserDataUseCase
import designsystem.tools.AlphaArrayHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import superapp.init.SuperAppBannerTracker
import taxi.tap30.passenger.data.Banner

internal class BannerViewModel(
    private val bannersRepository: BannerRepository,
    private val observeCanRequestUserDataUseCase: ObserveCanRequestUserDataUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val sendBannerEventUseCase: BannerClickLogger,
    private val sendSuperAppBannerViewEventUseCase: SuperAppBannerTracker,
    persistentStorage: PersistentStorage,
    private val startupInitRepository: StartupCoordinator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<BannerViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * The height is stored under a fixed key so it outlives the view model, and 196 is passed as
     * the fallback for reads.
     */
    private val topBannerHeightDelegate = PersistedHeightDelegate(
        persistentStorage,
        "SuperAppOptimisticTopBannerHeight",
        topBannerDefaultHeight
    )

    /**
     * The non-null assertion relies on the delegate's non-null default of 196 for a key that has
     * never been written.
     */
    var topBannerOptimisticHeight: Int
        get() = topBannerHeightDelegate.getValue(
            this,
            BannerViewModel::topBannerOptimisticHeight
        )!!
        set(value) {
            topBannerHeightDelegate.setValue(
                this,
                BannerViewModel::topBannerOptimisticHeight,
                value
            )
        }

    private var observeBannersJob: Job? = null

    init {
        observeBanners()
        observeRetryRequests()
    }

    private fun observeBanners() {
        // Cancelling the earlier job before relaunching keeps at most one collector running, so a
        // retry restarts the whole chain instead of adding a second subscription.
        observeBannersJob?.cancel()
        observeBannersJob = launch {
            val appConfig = appConfigDataStore.appConfigFlow().first()
            // When messages are disabled the job ends here and both banner slots stay Idle.
            if (!appConfig.superAppMessage.enable) return@launch
            // Wait until user data may be requested
            observeCanRequestUserDataUseCase.execute().first { it }
            // collectSafely applies every emission to state; the top banner's Failure seen here is
            // what observeRetryRequests checks.
            collectSafely(bannersRepository.observeBanners()) { banners ->
                applyState {
                    banners.mapBannersToState(this)
                }
            }
        }
    }

    /**
     * The top placement keeps only the first banner, so an empty list becomes a result holding
     * null. A placement missing from the map leaves its slot Idle.
     */
    private fun Map<BannerPlacement, Resource<List<Banner>>>.mapBannersToState(state: State) = state.copy(
        superAppTopBanner = this[BannerPlacement.TOP_BANNER]?.map { it.firstOrNull() } ?: Idle,
        superAppBottomBanners = this[BannerPlacement.BOTTOM_BANNER]?.map {
            AlphaArrayHolder(it)
        } ?: Idle,
    )

    private fun observeRetryRequests() {
        launch {
            startupInitRepository.observeRetryRequests().collect {
                // Reload banners only when the top banner failed to load
                if (appConfigDataStore.appConfigFlow().first().superAppMessage.enable) {
                    // A failure of the bottom banners alone never triggers a reload.
                    if (currentState.superAppTopBanner is Failure) observeBanners()
                }
            }
        }
    }

    fun sendBannerClickEvent(event: BannerEvent) {
        sendBannerEventUseCase.execute(
            event,
            BannerEventType.Clicked
        )
    }

    fun sendBannerViewEvent(event: BannerEvent) {
        sendSuperAppBannerViewEventUseCase.execute(event)
    }

    data class State(
        val superAppTopBanner: Resource<Banner?> = Idle,
        val superAppBottomBanners: Resource<AlphaArrayHolder<List<Banner>>> = Idle,
    ) {
        /**
         * This is true for Idle as well as Loading, so a state before any result counts as still
         * loading.
         */
        val isTopBannerLoading
            get() = superAppTopBanner is Idle || superAppTopBanner is Loading
    }

    companion object {
        const val topBannerDefaultHeight = 196
    }
}
