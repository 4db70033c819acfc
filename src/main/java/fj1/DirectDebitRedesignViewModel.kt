package fj1

import androidx.lifecycle.viewModelScope
import app.visibility.AppStateRepository
import app.directdebit.domain.FetchContractUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.log.DirectDebitException
import app.error.ErrorMessageParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.architecture.StatefulFlowViewModel
import payment.directdebit.DirectDebitContractRepository
import app.resource.Failure
import app.resource.Idle
import app.resource.Success as Loaded
import app.resource.Loading
import app.resource.Resource
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState
import model.BankSelectionData as DirectDebitSettingUiModel
import model.toUiModel
import usecase.ActivateDirectDebitUseCase
import usecase.GetDirectDebitSettingUseCase

/**
 * ViewModel for the Direct Debit redesign flow.
 *
 * Handles:
 *  - Enabling the redesigned UI
 *  - Loading the direct debit setting
 *  - Bank selection (single-select)
 *  - National code input with validation
 *  - Contract activation via web redirect
 *  - Checking contract registration status on app foreground
 */
internal class DirectDebitRedesignViewModel(
    private val getDirectDebitSettingUseCase: GetDirectDebitSettingUseCase,
    private val activateDirectDebitUseCase: ActivateDirectDebitUseCase,
    private val fetchContract: FetchContractUseCase,
    private val directDebitContractRepository: DirectDebitContractRepository,
    private val appStateRepository: AppStateRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DirectDebitRedesignViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        applyState { copy(isRedesignEnabled = true) }
        loadSetting()
        observeApplicationState()
    }

    private fun observeApplicationState() {
        viewModelScope.launch(ioDispatcher()) {
            // Dropping the first emission means only a later change back to foreground triggers a
            // check, not the state already current when observing starts.
            appStateRepository.state
                .drop(1)
                .filter { it == AppStateRepository.VisibilityState.FOREGROUND }
                .catch { it.printStackTrace() }
                .collect {
                    // The flag is set only in onRedirectHandled, so a check runs only when
                    // returning to the app after the web redirect has been opened.
                    if (currentState.hasRedirectedToWeb) {
                        checkContractRegistration()
                    }
                }
        }
    }

    /** Loads the direct debit setting. */
    fun loadSetting() {
        // Skips a second load while one is running. Loaded or Failure allows a reload.
        if (currentState.setting is Loading) return
        applyState { copy(setting = Loading) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching { getDirectDebitSettingUseCase.execute() }
                .onSuccess { data ->
                    applyState { copy(setting = Loaded(data.toUiModel())) }
                }
                .onFailure {
                    it.printStackTrace()
                    applyState { copy(setting = Failure(it)) }
                }
        }
    }

    /** Checks whether the contract is now registered after returning from the web. */
    fun checkContractRegistration() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val result = fetchContract.execute()
                if (result is SollafenDirectDebitState.Registered) {
                    // A failure while refreshing the remote contract is swallowed here, so a
                    // Registered result still counts as registered.
                    runCatching { directDebitContractRepository.getRemoteDirectDebitContract() }
                    true
                } else {
                    false
                }
            }.onSuccess { isRegistered ->
                if (isRegistered) {
                    // Clearing the redirect flag stops further foreground checks. When not
                    // registered, the flag stays set and the next return to foreground checks
                    // again.
                    applyState { copy(hasRedirectedToWeb = false, registrationCompleted = true) }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /** Handles a domain error during activation. */
    fun handleActivationError(e: Throwable) {
        val direct = e as? DirectDebitException
        val ssnError = direct?.ssnError
        // A national code error is shown on the field instead of as a general message
        val serverMessage = if (ssnError == null) {
            // A blank server message, or an error that is not a DirectDebitException, falls back
            // to the parsed message.
            direct?.serverMessage
                ?.takeIf { it.isNotBlank() }
                ?: errorParser.parse(e)
        } else {
            null
        }

        applyState {
            copy(
                activationData = Failure(e),
                activationErrorMessage = serverMessage,
                nationalCodeError = ssnError,
            )
        }
    }

    /** Activates the contract with the given national code and selected bank. */
    fun onActivateClicked() {
        // Blocks a second submission while one is running. Failure allows a retry.
        if (currentState.activationData is Loading) return

        val nationalCode = currentState.nationalCode
        // Returns silently without setting an error. For example, "123456789" (9 digits) is
        // ignored.
        if (nationalCode.length != 10 || !nationalCode.all { it.isDigit() }) return

        val bankData = currentState.setting.data ?: return
        // Returns silently unless a bank is both selected and selectable.
        val selectedBank = bankData.banks.firstOrNull { it.isSelected && it.isSelectable } ?: return

        // Clears any earlier field error before the new attempt.
        applyState { copy(activationData = Loading, nationalCodeError = null) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                activateDirectDebitUseCase.execute(nationalCode, selectedBank.id)
            }.onSuccess { directDebitUrl ->
                applyState {
                    copy(
                        activationData = Loaded(Unit),
                        redirectUrl = directDebitUrl,
                    )
                }
            }.onFailure {
                it.printStackTrace()
                handleActivationError(it)
            }
        }
    }

    /** Clears the current activation error message after it has been consumed by the UI. */
    fun onActivationErrorShown() {
        applyState { copy(activationErrorMessage = null) }
    }

    /** Selects a bank (single-select). */
    fun onBankSelected(bankId: String) {
        val bankData = currentState.setting.data ?: return
        val bank = bankData.banks.firstOrNull { it.id == bankId } ?: return
        if (!bank.isSelectable) return

        applyState {
            copy(
                setting = (currentState.setting as Loaded).copy(
                    bankData.copy(
                        banks = bankData.banks.map {
                            // Exactly one bank ends up selected. For example, choosing "b" from [a
                            // selected, b] gives [a unselected, b selected].
                            it.copy(isSelected = it.id == bankId)
                        }
                    )
                )
            )
        }
    }

    /** Updates national code with digits only, keeping at most 10 of them. */
    fun onNationalCodeChanged(value: String) {
        // For example, "12-34 567890123" becomes "1234567890": non-digits are removed, then the
        // result is cut to 10 digits.
        val filtered = value.filter { it.isDigit() }.take(10)
        applyState { copy(nationalCode = filtered, nationalCodeError = null) }
    }

    /** Marks that the redirect has been consumed by the UI. */
    fun onRedirectHandled() {
        // Setting this flag lets the next return to foreground run checkContractRegistration.
        applyState { copy(redirectUrl = null, hasRedirectedToWeb = true) }
    }

    /** Marks that the registration completed event has been consumed by the UI. */
    fun onRegistrationCompletedHandled() {
        applyState { copy(registrationCompleted = false) }
    }

    /**
     * redirectUrl, activationErrorMessage and registrationCompleted are one-shot events that the
     * UI clears through the matching handled callbacks.
     */
    data class State(
        val isRedesignEnabled: Boolean = false,
        val setting: Resource<DirectDebitSettingUiModel> = Idle,
        val nationalCode: String = "",
        val nationalCodeError: String? = null,
        val activationData: Resource<Unit> = Idle,
        val redirectUrl: String? = null,
        val activationErrorMessage: String? = null,
        val hasRedirectedToWeb: Boolean = false,
        val registrationCompleted: Boolean = false,
    )
}
