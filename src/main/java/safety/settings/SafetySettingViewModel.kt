/*
 * Holds the state of the auto-share safety setting screen and changes it through repository calls.
 * Fetching, changing the option, adding a contact and deleting a contact each run through
 * executeLoadable. Each is given the shared settingLoadable, and each Resource step goes to its
 * onAction callback, which stores it back into settingLoadable and rebuilds State through
 * applyState. Any failure that carries a message becomes an error toast. onStateUpdated checks
 * every new State and asks to disable sharing when a loaded setting is enabled with no contacts.
 * The first load starts on construction.
 */
package safety.settings

import kotlinx.collections.immutable.toImmutableList
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.safety.nav.AutoShareAddNumberRoute
import app.safety.navigation.navigator
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.architecture.UiEffect
import safety.AutoShareSettingUiModel
import safety.domain.repository.SafetyRepository
import safety.toAutoShareSettingUiModel
import autoshare.SafetyContact

class SafetySettingViewModel(
    private val safetyRepository: SafetyRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SafetySettingViewModel.State>(SafetySettingViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Set to the contact whose add failed, just before navigating to the add-number route. Cleared
     * to null when an add succeeds.
     */
    var addingContact: SafetyContact? = null
    /**
     * The latest Resource step from whichever operation ran last. It is passed to every
     * executeLoadable call as its currentState.
     */
    private var settingLoadable: Resource<AutoShareSettingUiModel> = Idle

    init {
        fetchDefaultSetting()
    }

    fun retryClicked() {
        fetchDefaultSetting()
    }

    fun changeSafetyContactOption(option: String) {
        executeLoadable(
            currentState = settingLoadable,
            task = {
                safetyRepository.changeSafetyContactOption(option).toAutoShareSettingUiModel()
            },
            onAction = { loadable ->
                settingLoadable = loadable
                applyState {
                    // True only while the step is Loading. It feeds State.isLoading, so a reload
                    // shows progress without replacing a setting that is already shown.
                    copy(
                        isReloadingSettings = loadable is Loading,
                    )
                }
                // Keep the last loaded setting visible while reloading or after a failure
                if (loadable is Success || currentState.autoShareSetting !is Success) {
                    // Example: when a Success is shown and a reload fails, the failure is not
                    // stored here. When nothing has loaded yet, Loading and failure steps are
                    // stored as they come.
                    applyState { copy(autoShareSetting = loadable) }
                }
                loadable.onFailed { _: Throwable, msg: String? ->
                    msg?.run { sendEffect(UiEffect.ShowErrorToast(StringResource.TextStringResource(msg))) }
                }
            },
            errorDecoder = errorParser,
        )
    }

    /**
     * Reports its steps the same way as changeSafetyContactOption: same reloading flag, same
     * keep-last-success rule, same toast.
     */
    fun fetchDefaultSetting() {
        executeLoadable(
            currentState = settingLoadable,
            task = {
                safetyRepository.getAutoShareSetting().toAutoShareSettingUiModel()
            },
            onAction = { loadable ->
                settingLoadable = loadable
                applyState {
                    copy(
                        isReloadingSettings = loadable is Loading,
                    )
                }
                if (loadable is Success || currentState.autoShareSetting !is Success) {
                    applyState { copy(autoShareSetting = loadable) }
                }
                loadable.onFailed { _: Throwable, msg: String? ->
                    msg?.run { sendEffect(UiEffect.ShowErrorToast(StringResource.TextStringResource(msg))) }
                }
            },
            errorDecoder = errorParser,
        )
    }

    fun addSafetyContact(contact: SafetyContact) {
        executeLoadable(
            currentState = settingLoadable,
            task = {
                safetyRepository.addSafetyContact(contact).toAutoShareSettingUiModel()
            },
            onAction = { loadable ->
                settingLoadable = loadable
                loadable.onLoad {
                    // Clearing this on success means the screen no longer has a pending contact to
                    // resubmit.
                    addingContact = null
                    applyState {
                        copy(
                            autoShareSetting = loadable,
                        )
                    }
                    // Turn sharing on once the first contact has been added
                    if (it.contacts.size == 1 && currentState.autoShareSetting.data?.enable == false) {
                        // Example: the response holds one contact and enable false, so this calls
                        // changeSafetyContactOption("ENABLE"). currentState already holds the
                        // response stored just above.
                        safetyActivationChanged(true)
                    }
                }
                loadable.onFailed { _: Throwable, msg: String? ->
                    msg?.run { sendEffect(UiEffect.ShowErrorToast(StringResource.TextStringResource(msg))) }
                }
                loadable.onFailed { _: Throwable, _: String? ->
                    addingContact = contact
                    // Both onFailed blocks run on a failure, so a toast with a message is followed
                    // by opening the add-number route. The route is prefilled with the contact's
                    // name and phone number.
                    sendEffect(
                        UiEffect.ApplyOnNavController {
                            navigate(
                                AutoShareAddNumberRoute(
                                    contact.name,
                                    contact.phoneNumber,
                                ).navigator(),
                            )
                        }
                    )
                }
            },
            errorDecoder = errorParser,
        )
    }

    fun safetyActivationChanged(isChecked: Boolean) {
        // Only enabling is ever blocked. It is blocked when the loaded contact list is empty. When
        // no setting data or contact list is loaded, the safe calls give null, the comparison is
        // false, and the request goes ahead.
        val shouldReturn = currentState.autoShareSetting.data?.contacts?.isNullOrEmpty() == true &&
                isChecked

        if (shouldReturn) return

        // The repository receives one of these two option strings. Its response replaces the
        // setting, with the rules of changeSafetyContactOption.
        changeSafetyContactOption(if (isChecked) "ENABLE" else "DISABLE")
    }

    fun deleteSafetyContact(contactId: String) {
        executeLoadable(
            currentState = settingLoadable,
            task = {
                safetyRepository.deleteSafetyContact(contactId).toAutoShareSettingUiModel()
            },
            onAction = { loadable ->
                settingLoadable = loadable
                // Show the loading indicator only on the contact being deleted
                applyState {
                    // Example: deleting id "b" from contacts a and b. While Loading, only b has
                    // isRemoving true. On any later step, every flag goes back to false.
                    copy(
                        autoShareSetting = autoShareSetting.map { currentData ->
                            currentData.copy(
                                contacts = currentData.contacts.map { contactUiModel ->
                                    contactUiModel.copy(
                                        isRemoving = contactUiModel.id == contactId && loadable is Loading
                                    )
                                }.toImmutableList()
                            )
                        }
                    )
                }
                loadable.onFailed { _: Throwable, msg: String? ->
                    msg?.run { sendEffect(UiEffect.ShowErrorToast(StringResource.TextStringResource(msg))) }
                }
                loadable.onLoad {
                    // On success the returned setting replaces the whole resource. On failure the
                    // existing list stays, with isRemoving cleared by the mapping above.
                    applyState {
                        copy(
                            autoShareSetting = loadable
                        )
                    }
                }
            },
            errorDecoder = errorParser,
        )
    }

    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        // Sharing cannot stay enabled without any contacts
        if (currentState.autoShareSetting.data?.contacts?.isEmpty() == true &&
            currentState.autoShareSetting.data?.enable == true
        ) {
            // Passing false skips the guard in safetyActivationChanged, so this always requests
            // "DISABLE". The check runs again on every later state update while the loaded setting
            // stays enabled with an empty list.
            safetyActivationChanged(false)
        }
    }

    data class State(
        val autoShareSetting: Resource<AutoShareSettingUiModel> = Idle,
        val isReloadingSettings: Boolean = false
    ) {
        /**
         * True while the setting itself is Loading, which happens when nothing had loaded before,
         * or while a fetch or option change is in flight.
         */
        val isLoading = autoShareSetting is Loading || isReloadingSettings
    }
}
