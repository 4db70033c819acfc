/*
 * Backs a settings screen by keeping an immutable State snapshot that changes only through
 * copy-based reducers passed to applyState. Construction computes the visibility flags from the
 * app config and the two auto-update use cases. init then starts coroutines that collect the
 * locale, optional-update info, the return-ride notification config and its enabled flag, and each
 * auto-update flow only when its visibility flag is set. User actions call into the use cases and
 * either change State directly or leave the collected flows to write the new value, while a locale
 * change also fires a one-shot restart event.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.data.repository.SeniorModeSettings
import app.dispatch.CoroutineDispatcherProvider
import app.inappupdate.BazaarAutoUpdateUseCase
import app.state4.AppUpdateStore
import app.state4.ReturnRideNotificationSettings
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.architecture.UiEffect
import app.utils.SingleLiveEvent
import app.locale.ChangeLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import settings.usecase.SettingsAutoUpdateUseCase
import taxi.tap30.passenger.domain.entity.ReturnRideNotificationConfig
import taxi.tap30.passenger.domain.entity.UpdateInfo

/**
 * The initial state is built by a companion function because it is evaluated before the superclass
 * constructor runs, so it can only use constructor parameters and not instance members.
 */
class SettingsViewModel(
    private val changeLocale: ChangeLocaleUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val updateRepository: AppUpdateStore,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val returnRideNotificationRepository: ReturnRideNotificationSettings,
    private val userSettingsRepository: SeniorModeSettings,
    private val settingsAutoUpdateUseCase: SettingsAutoUpdateUseCase,
    private val bazaarAutoUpdateUseCase: BazaarAutoUpdateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SettingsViewModel.State>(
    initialState = initialState(
        getAppConfigUseCase,
        settingsAutoUpdateUseCase,
        bazaarAutoUpdateUseCase
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Kept private and mutable so only changeLocale can fire it, while observers get the read-only
     * restartLiveData view.
     */
    private val restartEvent = SingleLiveEvent<Unit>()
    val restartLiveData: LiveData<Unit> = restartEvent

    /**
     * No reducer ever changes shouldShowAutoUpdate or shouldShowBazaarAutoUpdate, so the two
     * checks below are fixed by initialState for the view model's whole lifetime.
     */
    init {
        fetchUserSettings()
        updateLocale()
        getOptionalUpdate()
        observeReturnRideNotificationState()
        observeReturnRideNotifConfig()
        if (currentState.shouldShowAutoUpdate) {
            observeAutoUpdateState()
        }
        if (currentState.shouldShowBazaarAutoUpdate) {
            observeBazaarAutoUpdateState()
        }
    }

    private fun fetchUserSettings() {
        userSettingsRepository.fetchUserSettingsIfNotFetched()
    }

    /**
     * The lookup runs on the IO dispatcher; on failure the error is only printed and locale stays
     * at Idle.
     */
    private fun updateLocale() {
        launch {
            withContext(ioDispatcher()) {
                runCatching { getCurrentLocale.execute() }
            }.fold(
                onSuccess = { locale -> applyState { copy(locale = Success(locale)) } },
                onFailure = { th -> th.printStackTrace() },
            )
        }
    }

    /**
     * Runs on the caller's thread and fires the restart event on every call, even when the locale
     * passed equals the current one.
     */
    fun changeLocale(locale: String) {
        changeLocale.execute(locale)
        restartEvent.setValue(Unit)
    }

    /**
     * Collects on the IO dispatcher and skips null emissions, so optionalUpdate keeps its last
     * Success or stays Idle. An exception from the flow ends collection inside runCatching without
     * being reported.
     */
    fun getOptionalUpdate() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    updateRepository.inAppUpdateInfo.collect { updateInfo ->
                        updateInfo?.let { updateInfo ->
                            applyState(SetOptionalUpdateReducer(updateInfo))
                        }
                    }
                }
            }
        }
        updateRepository.inAppUpdateInfo
    }

    /**
     * When the use case returns no flow, nothing is collected and isAutoUpdateEnabled changes only
     * through the toggle and permission methods.
     */
    fun observeAutoUpdateState() {
        settingsAutoUpdateUseCase.getAutoUpdateState()?.let { autoUpdateStateFlow ->
            viewModelScope.launch(ioDispatcher()) {
                autoUpdateStateFlow
                    .catch { it.printStackTrace() }
                    .collect { isAutoUpdateAllowed ->
                        applyState(SetAutoUpdateEnabledReducer(isAutoUpdateAllowed))
                    }
            }
        }
    }

    /**
     * Each emitted value overwrites isBazaarAutoUpdateEnabled; an upstream error is printed and
     * ends collection.
     */
    fun observeBazaarAutoUpdateState() {
        val state = bazaarAutoUpdateUseCase.observeAutoUpdateState()
        viewModelScope.launch(ioDispatcher()) {
            state
                .catch { it.printStackTrace() }
                .collect {
                    applyState(SetBazaarAutoUpdateEnabledReducer(it))
                }
        }
    }

    /**
     * Null configs are dropped, so shouldShowReturnRideNotification keeps the value initialState
     * read until a non-null config arrives.
     */
    fun observeReturnRideNotifConfig() {
        val returnRideNotifFlow = getAppConfigUseCase.execute()
            .filterNotNull()
            .map { it.evraLioNotification }

        viewModelScope.launch(ioDispatcher()) {
            returnRideNotifFlow
                .catch { it.printStackTrace() }
                .collect {
                    applyState(SetReturnRideNotificationReducer(it))
                }
        }
    }

    /**
     * This flow is the only writer of isReturnRideNotificationEnabled, so toggles become visible
     * in State only once it emits.
     */
    fun observeReturnRideNotificationState() {
        val state = returnRideNotificationRepository.isEnabledFlow()
        viewModelScope.launch(ioDispatcher()) {
            state
                .catch { it.printStackTrace() }
                .collect {
                    applyState(SetReturnRideNotificationEnabledReducer(it))
                }
        }
    }

    /**
     * The modal flag is cleared first. When the permission is already held, the use case is told
     * it was granted, but unlike onInstallPermissionResult this path does not set
     * isAutoUpdateEnabled itself.
     */
    fun onAutoUpdateModalAccepted() {
        applyState { clearAutoUpdateModal(this) }
        val hasInstallPermission = settingsAutoUpdateUseCase.hasSystemPermission()
        if (hasInstallPermission) {
            settingsAutoUpdateUseCase.onPermissionGranted()
        } else {
            applyState { showInstallPermissionRequest(this) }
        }
    }

    fun onAutoUpdateModalDismissed() {
        applyState { dismissAutoUpdateModal(this) }
    }

    /**
     * The permission request flag is cleared whatever the outcome, and a denial leaves
     * isAutoUpdateEnabled unchanged.
     */
    fun onInstallPermissionResult(isGranted: Boolean) {
        applyState { clearInstallPermissionRequest(this) }
        if (isGranted) {
            settingsAutoUpdateUseCase.onPermissionGranted()
            applyState { markAutoUpdateEnabled(this) }
        }
    }

    /**
     * Enabling takes two steps: this only shows the modal, and the use case is told about the
     * grant later from onAutoUpdateModalAccepted or onInstallPermissionResult. Disabling takes
     * effect at once and updates State directly.
     */
    fun toggleAutoUpdateState() {
        if (!currentState.isAutoUpdateEnabled) {
            applyState { showAutoUpdateModal(this) }
            settingsAutoUpdateUseCase.onModalShown()
        } else {
            settingsAutoUpdateUseCase.disableAutoUpdate()
            applyState { markAutoUpdateDisabled(this) }
        }
    }

    /**
     * This only turns Bazaar auto-update on and never off. State is not written here, because
     * isBazaarAutoUpdateEnabled changes only when the observed flow emits. Any throwable from
     * enabling or refreshing becomes an error toast.
     */
    fun toggleBazaarAutoUpdateState() {
        if (!currentState.isBazaarAutoUpdateEnabled) {
            try {
                bazaarAutoUpdateUseCase.enableAutoUpdate()
                bazaarAutoUpdateUseCase.refreshState()
            } catch (throwable: Throwable) {
                sendEffect(
                    UiEffect.ShowErrorToast(
                        StringResource.ResStringResource(R.string.error_in_activating_auto_update_bazaar)
                    )
                )
            }
        } else {
            // When the flag is already true, the user gets an info toast instead of a disable.
            sendEffect(
                UiEffect.ShowInfoToast(
                    StringResource.ResStringResource(R.string.auto_update_bazaar_already_enabled)
                )
            )
        }
    }

    /**
     * The target is the negation of currentState when the coroutine runs. For example, false leads
     * to updateIsEnabled(true), and State changes only when isEnabledFlow then emits true.
     */
    fun toggleReturnRideNotificationState() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                returnRideNotificationRepository.updateIsEnabled(
                    enabled = !currentState.isReturnRideNotificationEnabled
                )
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Yields the same state as dismissAutoUpdateModal; both only hide the modal.
     */
    private fun clearAutoUpdateModal(state: State): State {
        return state.copy(shouldShowAutoUpdateModal = false)
    }

    private fun showInstallPermissionRequest(state: State): State {
        return state.copy(shouldRequestInstallPermission = true)
    }

    private fun dismissAutoUpdateModal(state: State): State {
        return state.copy(shouldShowAutoUpdateModal = false)
    }

    private fun clearInstallPermissionRequest(state: State): State {
        return state.copy(shouldRequestInstallPermission = false)
    }

    private fun markAutoUpdateEnabled(state: State): State {
        return state.copy(isAutoUpdateEnabled = true)
    }

    private fun showAutoUpdateModal(state: State): State {
        return state.copy(shouldShowAutoUpdateModal = true)
    }

    private fun markAutoUpdateDisabled(state: State): State {
        return state.copy(isAutoUpdateEnabled = false)
    }

    /**
     * Only shouldShowReturnRideNotification has no default, so initialState must supply it, while
     * locale and optionalUpdate start as Idle until their loaders succeed.
     */
    data class State(
        val shouldShowReturnRideNotification: Boolean,
        val isReturnRideNotificationEnabled: Boolean = false,
        val shouldShowAutoUpdate: Boolean = false,
        val isAutoUpdateEnabled: Boolean = false,
        val shouldShowAutoUpdateModal: Boolean = false,
        val shouldRequestInstallPermission: Boolean = false,
        val shouldShowBazaarAutoUpdate: Boolean = false,
        val isBazaarAutoUpdateEnabled: Boolean = false,
        val locale: Resource<String> = Idle,
        val optionalUpdate: Resource<UpdateInfo> = Idle
    )

    companion object {
        /**
         * Reads the config flow's current value once. A null config, or a missing notification
         * entry, yields false until observeReturnRideNotifConfig emits.
         */
        private fun initialState(
            getAppConfigUseCase: GetAppConfigUseCase,
            settingsAutoUpdateUseCase: SettingsAutoUpdateUseCase,
            bazaarAutoUpdateUseCase: BazaarAutoUpdateUseCase
        ) = State(
            shouldShowReturnRideNotification = getAppConfigUseCase.execute().value?.evraLioNotification?.enable
                ?: false,
            shouldShowAutoUpdate = settingsAutoUpdateUseCase.shouldShowAutoUpdate(),
            shouldShowBazaarAutoUpdate = bazaarAutoUpdateUseCase.shouldShowBazaarAutoUpdate()
        )
    }

    /**
     * Reducers are function objects of type (State) -> State handed to applyState, and each one
     * copies a single field from its constructor argument.
     */
    private class SetOptionalUpdateReducer(
        private val updateInfo: UpdateInfo
    ) : (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                optionalUpdate = Success(updateInfo)
            )
        }
    }

    private class SetAutoUpdateEnabledReducer(
        private val isAutoUpdateEnabled: Boolean
    ) : (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isAutoUpdateEnabled = isAutoUpdateEnabled
            )
        }
    }

    private class SetBazaarAutoUpdateEnabledReducer(
        private val isAutoUpdateEnabled: Boolean
    ) : (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isBazaarAutoUpdateEnabled = isAutoUpdateEnabled
            )
        }
    }

    /**
     * Copies only the config's enable flag, so the rest of the notification config is not kept in
     * State.
     */
    private class SetReturnRideNotificationReducer(
        private val returnRideNotificationConfig: ReturnRideNotificationConfig
    ) : (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                shouldShowReturnRideNotification = returnRideNotificationConfig.enable
            )
        }
    }

    private class SetReturnRideNotificationEnabledReducer(
        private val isReturnRideNotificationEnabled: Boolean
    ) : (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isReturnRideNotificationEnabled = isReturnRideNotificationEnabled
            )
        }
    }
}
