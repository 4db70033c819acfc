/*
 * Drives spoken navigation guidance: it watches the routes, active route index, voice mode and
 * routing state flows, and on each progress update picks route and annotator voices to play.
 * Playback itself happens outside the view model, which only emits PlayVoice or StopAndClearPlayer
 * actions. routeProgress holds the latest (route index, step index) pair: routeProgressChanged
 * writes it, startFetchNextStepsVoices collects it to prefetch upcoming voices, and
 * setupNavigationVoices resets it to null when new routes arrive. Location, speed and step fields
 * are plain vars written by callbacks and read when building analytics events. Active voice mode
 * allows route and annotator voices, while any mode except Inactive allows annotator voices only.
 */
package routing

import app.analytics9.toAnalyticsLocation
import analytics.setting.VoiceModeChangeData
import analytics.setting.VoiceModeChangePlace
import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.api.request.RequestExecutor
import app.flags.UserLocation
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.format.GetRoutingStateUseCase
import app.navigation13.NavigationInstruction
import app.navigation13.TriggerCondition
import app.navigation13.VoiceInstruction
import app.navigation.voice.ClearRouteVoicesUseCase
import app.navigation.voice.FetchNextStepsVoicesUseCase
import app.navigation.voice.NextAnnotatorNotificationSelector
import app.navigation.voice.NextStepVoicePlayer
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.bellaza.returntonavigation.NavigationType
import app.bellaza.returntonavigation.NavigationVoiceData
import app.bellaza.returntonavigation.VoicePlayingState
import app.settings.usecase.GetVoiceModeFlowUseCase
import app.settings.usecase.Provider
import app.text4.TextProvider
import app.audio.AudioItem
import app.audio.AudioType
import app.audio.routingAudioTypes
import app.audio.toAudio
import app.audio.toVoiceType
import m2.BaseViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.guidance.TrackingState
import ui.settings.model.toAnalyticsVoiceMode
import ui.settings.model.toVoiceMode
import ui.settings.model.toVoiceModeUiModel
import ui.settings.model.VoiceModeUiModel

class HomeViewModel(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val findTriggerableRouteVoiceAndMarkAsPlayedUseCase: NextStepVoicePlayer,
    private val findTriggerableAnnotatorVoiceUseCase: NextAnnotatorNotificationSelector,
    private val getVoiceModeFlowUseCase: GetVoiceModeFlowUseCase,
    private val updateVoiceModeUseCase: Provider,
    private val clearVoicesUseCase: ClearRouteVoicesUseCase,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val getActiveTripIdUseCase: TextProvider,
    private val fetchNextStepsVoicesUseCase: FetchNextStepsVoicesUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    getAppConfigFlowUseCase: RequestExecutor,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<HomeViewModel.State, HomeViewModel.Action>(HomeViewModel.State(), coroutineDispatcherProvider) {

    /**
     * One-shot commands for the audio player; StopAndClearPlayer carries the audio types to stop,
     * and voiceModeChanged sends null when switching to Inactive.
     */
    sealed class Action {
        data class PlayVoice(val audios: List<AudioItem>) : Action()
        data class StopAndClearPlayer(val audioTypes: List<AudioType>?) : Action()
    }

    /**
     * voiceMode starts as Active until the voice mode flow emits; isVoiceBarExpanded is set by
     * voiceBarClicked and reset by the timer or by a successful mode change.
     */
    data class State(
        val voiceMode: VoiceModeUiModel = VoiceModeUiModel.Active,
        val isVoiceBarExpanded: Boolean = false,
    )

    /**
     * Reads the config flow's current value once at construction, so later config changes do not
     * alter playbackSpeed.
     */
    private val appConfig = getAppConfigFlowUseCase.execute().value
    /**
     * Falls back to 1.2 when the config, its tts section or its speed is missing.
     */
    private val playbackSpeed: Float = appConfig?.tts?.playbackSpeed ?: 1.2f

    /**
     * Last value from the active-route-index flow; both voice selectors receive it alongside the
     * route index from the progress callback.
     */
    private var activeRouteIndex: Int = 0

    /**
     * Null means no progress since the last route setup, and the prefetch collector skips it; as a
     * StateFlow, setting an equal pair again does not re-trigger the collector.
     */
    private val routeProgress = MutableStateFlow<Pair<Int, Int>?>(null)
    /**
     * Holds whatever onSpeedInfoUpdated last received; forwarded unchanged to both voice
     * selectors.
     */
    private var speed = 0
    private var voiceBarTimerJob: Job? = null
    private var rawLocation: UserLocation? = null
    private var matchedLocation: UserLocation? = null
    private var currentStepIndex: Int = 0
    private var currentLegIndex: Int = 0
    /**
     * Truncated from the Float progress value, e.g. 120.7 is stored as 120, and used only for
     * analytics.
     */
    private var currentStepRemainingDistance: Int = 0

    /**
     * Each call launches its own coroutine, so the collectors run concurrently; the prefetch
     * collector starts while routeProgress is still null and waits for the first pair.
     */
    init {
        observeActiveRouteIndex()
        observeVoiceMode()
        observeRoutesFlow()
        observeRoutingState()
        startFetchNextStepsVoices()
    }

    private suspend fun logEvent(data: ClientSideData) {
        addLogActionLoggerUseCase.execute(data)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Yields an empty string when no trip id is available, so analytics events always get a
     * non-null tripId.
     */
    private fun getActiveTripId(): String {
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    /**
     * Each non-null routes emission resets progress and stops routing audio; null emissions are
     * ignored.
     */
    private fun observeRoutesFlow() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutesFlowUseCase.execute().collect { routes ->
                if (routes != null) {
                    setupNavigationVoices()
                }
            }
        }
    }

    /**
     * Only the Inactive state stops and clears voices; other tracking states are ignored here.
     */
    private fun observeRoutingState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutingStateFlowUseCase.execute().collect {
                if (it is TrackingState.Inactive) {
                    stopAndClearVoices()
                }
            }
        }
    }

    /**
     * A missing config or section counts as disabled.
     */
    suspend fun canLogNavigationVoice(): Boolean {
        return getLastAppLogsConfig()?.navigationVoice?.enable ?: false
    }

    suspend fun canLogVoiceModeChange(): Boolean {
        return getLastAppLogsConfig()?.voiceModeChange?.enable ?: false
    }

    /**
     * Immediate and absent triggers yield null; both distance-based kinds report their distance.
     */
    fun getTriggerDistance(trigger: TriggerCondition?): Int? = when (trigger) {
        null, TriggerCondition.Immediate -> null
        is TriggerCondition.Distance -> trigger.distance
        is TriggerCondition.TimeWithMinimumDistance -> trigger.distance
    }

    /**
     * Only TimeWithMinimumDistance carries seconds; every other trigger maps to null.
     */
    fun getTriggerSeconds(trigger: TriggerCondition?): Double? = when (trigger) {
        is TriggerCondition.TimeWithMinimumDistance -> trigger.seconds
        else -> null
    }

    /**
     * Location and step fields are read when the coroutine runs, so the event holds the latest
     * callback values at that moment.
     */
    fun logAudioPlaybackState(
        audio: AudioItem,
        playbackState: VoicePlayingState
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogNavigationVoice()) {
                // voiceLink becomes an empty string when the audio has no URL.
                val clientSideData = ClientSideData(
                    actionLogType = ActionLogType.TYPE_NAVIGATION_VOICE,
                    navigationVoiceData = NavigationVoiceData(
                        tripId = getActiveTripId(),
                        voiceType = audio.type.toVoiceType(),
                        voicePlayingState = playbackState,
                        navigationType = NavigationType.NAVIGATION_TYPE_NORMAL,
                        text = audio.announcementText,
                        voiceLink = audio.voiceUrl.orEmpty(),
                        playbackSpeed = audio.playbackSpeed,
                        rawLocation = rawLocation?.toAnalyticsLocation(),
                        matchedLocation = matchedLocation?.toAnalyticsLocation(),
                        stepIndex = currentStepIndex,
                        stepRemainingDistance = currentStepRemainingDistance,
                        triggerDistance = getTriggerDistance(audio.trigger),
                        triggerSeconds = getTriggerSeconds(audio.trigger)
                    )
                )
                logEvent(clientSideData)
            }
        }
    }

    /**
     * Called from voiceModeChanged whether or not the mode update succeeded.
     */
    fun logVoiceModeChange(
        voiceModeUiModel: VoiceModeUiModel
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogVoiceModeChange()) {
                val clientSideData = ClientSideData(
                    actionLogType = ActionLogType.TYPE_VOICE_MODE_CHANGE,
                    voiceModeChangeData = VoiceModeChangeData(
                        tripId = getActiveTripId(),
                        voiceMode = voiceModeUiModel.toAnalyticsVoiceMode(),
                        voiceModeChangePlace = VoiceModeChangePlace.VOICE_MODE_CHANGE_PLACE_FROM_NAVIGATION
                    )
                )
                logEvent(clientSideData)
            }
        }
    }


    /**
     * This collector is the only writer of the field; each emission overwrites it.
     */
    fun observeActiveRouteIndex() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getActiveRouteIndexFlowUseCase.execute().collect {
                activeRouteIndex = it
            }
        }
    }

    /**
     * Every emission replaces the UI voice mode, including one just set by voiceModeChanged.
     */
    fun observeVoiceMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getVoiceModeFlowUseCase.execute().collect { voiceMode ->
                applyState {
                    copy(
                        voiceMode = voiceMode.toVoiceModeUiModel(),
                    )
                }
            }
        }
    }

    /**
     * Annotator audio gets no trigger, so its logged trigger distance and seconds are null.
     */
    fun playAnnotatorVoice(annotatorVoice: NavigationInstruction) {
        playAudios(listOf(annotatorVoice.toAudio(AudioType.Annotation, playbackSpeed, null)))
    }

    fun onAudioCompleted(audio: AudioItem) {
        logAudioPlaybackState(audio, VoicePlayingState.VOICE_PLAYING_STATE_FINISH)
    }

    fun onAudioStarted(audio: AudioItem) {
        logAudioPlaybackState(audio, VoicePlayingState.VOICE_PLAYING_STATE_START)
    }

    /**
     * Stops routing audio types and clears stored route voices when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        stopAndClearVoices()
    }

    fun onNewMatchedLocationReceived(location: UserLocation) {
        matchedLocation = location
    }

    fun onNewRawLocationReceived(location: UserLocation) {
        this.rawLocation = location
    }

    fun onSpeedInfoUpdated(speedConfidenceInterval: Int) {
        this.speed = speedConfidenceInterval
    }

    fun playAudios(audios: List<AudioItem>) {
        applyAction(Action.PlayVoice(audios))
    }

    /**
     * A local instruction can hold several parts: nulls are dropped and the rest keep
     * toSortedVoiceList's order, each tagged RoutingLegacy with the instruction's trigger. A
     * remote instruction becomes a single audio item.
     */
    fun playRouteVoice(voice: VoiceInstruction) {
        when (voice) {
            is VoiceInstruction.LocalVoiceInstruction -> {
                val audios =
                    voice.toSortedVoiceList().filterNotNull().map {
                        it.toAudio(AudioType.RoutingLegacy, playbackSpeed, voice.trigger)
                    }
                playAudios(audios)
            }

            is VoiceInstruction.RemoteVoiceInstruction -> {
                playAudios(listOf(voice.toAudio(playbackSpeed)))
            }
        }
    }

    /**
     * Resetting progress to null first means the next progress pair is emitted again, even if it
     * equals the previous one, so voices for the new routes are refetched.
     */
    fun setupNavigationVoices() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            routeProgress.update { null }
            stopAndClearVoices()
        }
    }

    /**
     * Progress and step fields are stored before the checks, so the prefetch and any later
     * playback logs see the new step.
     */
    fun routeProgressChanged(
        activeRouteIndex: Int,
        activeStepIndex: Int,
        activeLegIndex: Int,
        activeStepRemainingDistance: Float
    ) {
        routeProgress.update { activeRouteIndex to activeStepIndex }
        currentStepIndex = activeStepIndex
        currentLegIndex = activeLegIndex
        currentStepRemainingDistance = activeStepRemainingDistance.toInt()
        checkRouteVoice(activeRouteIndex, activeStepIndex, activeLegIndex)
        // The annotator check receives the raw Float distance, not the truncated field, e.g. 120.7
        // rather than 120.
        checkAnnotatorVoice(activeRouteIndex, activeStepIndex, activeStepRemainingDistance)
    }

    /**
     * True for every mode except Inactive, so annotator voices keep playing when route voices are
     * off.
     */
    fun isVoiceEnabled(): Boolean {
        return currentState.voiceMode != VoiceModeUiModel.Inactive
    }

    /**
     * Only the Active mode permits route voices.
     */
    fun isVoiceActive(): Boolean {
        return currentState.voiceMode == VoiceModeUiModel.Active
    }

    /**
     * Collects for the view model's lifetime; each distinct non-null pair triggers a fetch for
     * that route index and step index.
     */
    fun startFetchNextStepsVoices() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            routeProgress.collect {
                if (it != null) {
                    fetchNextStepsVoicesUseCase.execute(it.first, it.second)
                }
            }
        }
    }

    /**
     * Cancelling the previous job restarts the countdown, so the bar collapses five seconds after
     * the latest click.
     */
    fun startVoiceBarTimer() {
        voiceBarTimerJob?.cancel()
        voiceBarTimerJob = viewModelScope.launch {
            delay(5000) // 5 seconds
            applyState { copy(isVoiceBarExpanded = false) }
        }
    }

    fun voiceBarClicked() {
        applyState { copy(isVoiceBarExpanded = true) }
        startVoiceBarTimer()
    }

    /**
     * On success, switching to Inactive also stops all player audio, the state takes the new mode,
     * the bar collapses and the pending timer is cancelled. On failure the state is left
     * unchanged. Logging runs in either case.
     */
    fun voiceModeChanged(voiceModeUiModel: VoiceModeUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val result = updateVoiceModeUseCase.execute(voiceModeUiModel.toVoiceMode())
            if (result.isSuccess) {
                if (voiceModeUiModel == VoiceModeUiModel.Inactive) {
                    applyAction(Action.StopAndClearPlayer(null))
                }
                applyState {
                    copy(
                        voiceMode = voiceModeUiModel,
                        isVoiceBarExpanded = false
                    )
                }
                voiceBarTimerJob?.cancel()
            }
            logVoiceModeChange(voiceModeUiModel)
        }
    }

    /**
     * Stops only the routing audio types in the player and then clears stored route voices; it
     * runs on route setup, on an Inactive routing state and in onCleared.
     */
    fun stopAndClearVoices() {
        applyAction(Action.StopAndClearPlayer(routingAudioTypes))
        clearVoicesUseCase.execute()
    }

    /**
     * Requires Active mode. The selector gets both the observed and the reported route index, plus
     * step, leg and speed; a returned voice plays its maneuverVoice, and null plays nothing.
     */
    fun checkRouteVoice(
        activeRouteIndex: Int,
        activeStepIndex: Int,
        activeLegIndex: Int
    ) {
        if (!isVoiceActive()) return
        findTriggerableRouteVoiceAndMarkAsPlayedUseCase.execute(
            this.activeRouteIndex,
            activeRouteIndex,
            activeStepIndex,
            activeLegIndex,
            speed
        )?.let { voice ->
            playRouteVoice(voice.maneuverVoice)
        }
    }

    /**
     * Runs in any mode except Inactive. It passes the observed active route index, the given
     * indices, the distance and the speed to the selector, and plays any returned instruction as
     * Annotation audio.
     */
    fun checkAnnotatorVoice(
        routeIndex: Int,
        legIndex: Int,
        activeStepRemainingDistance: Float
    ) {
        if (!isVoiceEnabled()) return
        findTriggerableAnnotatorVoiceUseCase.execute(
            activeRouteIndex,
            routeIndex,
            legIndex,
            activeStepRemainingDistance,
            speed
        )?.let { notification ->
            playAnnotatorVoice(notification)
        }
    }

    companion object Companion {
    }
}
