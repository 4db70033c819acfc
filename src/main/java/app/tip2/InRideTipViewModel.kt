package app.tip2

import androidx.lifecycle.LiveData
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.state4.AppConfigRepository
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import datastore.HintsStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetTippingInfoFlow
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

class InRideTipViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val appRepository: AppConfigRepository,
    private val getTippingInfoUseCase: GetTippingInfoFlow,
    private val hintsDataStore: HintsStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<InRideTipViewModel.State>(State(), coroutineDispatcherProvider) {

    private var tippingInfo: TippingInfo? = null

    val tipTutorial: LiveData<Hint.Tutorial> get() = _tipTutorial
    private val _tipTutorial = SingleLiveEvent<Hint.Tutorial>()

    fun checkTipTutorial() {
        // Nothing is posted when the store has no hint for this key. The hint is marked seen after
        // posting; a failed write is only printed, so it may show again.
        hintsDataStore.getTutorialKey(HintKey(TUTORIAL_KEY))?.let {
            _tipTutorial.postValue(it)
            launch {
                runCatching {
                    withContext(ioDispatcher()) {
                        hintsDataStore.markTutorialAsSeen(HintKey(TUTORIAL_KEY))
                    }
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    fun hideTipTutorial() {
        _tipTutorial.postValue(null)
    }

    fun clearTippingState() {
        applyState {
            copy(tippingInfo = Idle)
        }
    }

    data class State(
        val tippingInfo: Resource<TippingInfo> = Idle
    )

    fun listenToTipStatus() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {

                    // With no current ride the listener ends without collecting, leaving state
                    // unchanged.
                    val ride = getRideUseCase.getRide().value ?: return@withContext

                    val tippingInfoFlow = getTippingInfoUseCase.execute(ride.id)

                    // Every emission replaces the cached info and re-runs the config check.
                    collectSafely(tippingInfoFlow) {
                        tippingInfo = it

                        refreshTipState()
                    }
                }
            }
        }
    }

    fun applyTippingInfo(info: TippingInfo) {
        applyState {
            copy(tippingInfo = Success(info))
        }
    }

    fun refreshTipState() {
        // A null config or a tip config not explicitly enabled counts as disabled, same as having
        // no tipping info yet: state goes back to Idle and any tutorial is hidden.
        if (tippingInfo == null || appRepository.getCachedAppConfig()?.tipConfig?.enabled != true) {
            clearTippingState()
            hideTipTutorial()
            return
        }
        applyTippingInfo(tippingInfo!!)
        // The tutorial is offered only once the tip is no longer PENDING.
        if (tippingInfo!!.tip.status != TipStatus.PENDING) {
            checkTipTutorial()
        }
    }

    override fun onCreate() {
        super.onCreate()

        listenToTipStatus()
    }

    companion object {
        const val TUTORIAL_KEY: String = "gallaRoTipTutorial"
    }
}
