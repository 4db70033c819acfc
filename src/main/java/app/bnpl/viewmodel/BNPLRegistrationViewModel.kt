/*
 * Holds the state of a buy-now-pay-later registration screen and changes it as the user types an
 * ssn, registers and moves between steps. On creation, three coroutines fill the state from the
 * education hint flow, the user profile and the provider config flow. registerClicked sets the
 * register state to Loading, sends the current ssn to the registration use case, and then stores
 * either the contract's due date and credit amount or a failure with a parsed message. Navigation
 * methods only write a NavigationState for the screen to act on, and clearedState puts the
 * register result back to Idle.
 */
package app.bnpl.viewmodel

import androidx.lifecycle.viewModelScope
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.RegisterBnplUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.compose.component.digitsOnly
import bnpl.BnplContractState
import feature.education.FeatureEducationHintFetcher
import account3.ProfileSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.ProviderInfo
import bnpl.navigation.BnplDestination.RegistrationDestination
import registration.NavigationState

/**
 * The initial phoneNumber is the profile's phone number passed through digitsOnly, or an empty
 * string when the profile or its phone number is null.
 */
class BNPLRegistrationViewModel(
    private val skipEducationHint: Boolean,
    private val getBNPLEducation: FeatureEducationHintFetcher,
    private val userProfile: ProfileSource,
    private val registerBNPL: RegisterBnplUseCase,
    private val getProviderConfig: GetProviderConfig,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<BNPLRegistrationViewModel.State>(
    initialState = BNPLRegistrationViewModel.State(
        phoneNumber = userProfile.invoke()?.phoneNumber?.digitsOnly().orEmpty()
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * registerState is Idle before any attempt and after clearedState, and Loading while a request
     * is pending.
     */
    data class State(
        val education: Resource<Hint.FeatureEducationHint> = Idle,
        val ssn: String = "",
        val phoneNumber: String,
        val providerConfig: ProviderInfo? = null,
        val registerState: Resource<BnplContractState> = Idle,
        val navigationState: NavigationState = NavigationState.Idle,
        val promotionUrl: String? = null,
        val isBnplActivated: Boolean = false,
    )

    fun getTACLink(): String =
        "https://ride.example/terms/bnpl"

    /**
     * Each observer launches its own coroutine on the io dispatcher, so none waits for another and
     * their results can reach the state in any order.
     */
    init {
        observeOnBoardingData()
        observeProfileData()
        observeProviderConfig()
    }

    fun clearedState() {
        applyState {
            copy(registerState = Idle)
        }
    }

    fun observeOnBoardingData() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Null hints are dropped. When skipEducationHint is true, hints are still
                // collected but never stored, so education stays Idle.
                getBNPLEducation.execute(Hint.registrationEducationKey.value)
                    .filterNotNull()
                    .collect { hint ->
                        if (!skipEducationHint)
                            applyState {
                                copy(education = Success(hint))
                            }
                    }
            } catch (ex: Throwable) {
                // An exception ends the collection, and the state keeps whatever it last held.
                ex.printStackTrace()
            }
        }
    }

    private fun observeProfileData() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Reads the profile again and overwrites the phone number taken at construction,
                // with the same empty-string rule for null.
                applyState {
                    copy(
                        phoneNumber = userProfile.invoke()?.phoneNumber?.digitsOnly().orEmpty()
                    )
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    private fun observeProviderConfig() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Each emitted config replaces providerConfig, and that value may be null.
                getProviderConfig().collect { info ->
                    applyState { copy(providerConfig = info) }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun registerClicked() {
        // Loading is set before the coroutine is launched, so the screen sees it before the
        // request starts.
        applyState { setRegisterLoading() }
        viewModelScope.launch(ioDispatcher()) {
            try {
                runCatching {
                    // The ssn is read when the coroutine runs, so any edit made before that point
                    // is the one that is sent.
                    val ssn = currentState.ssn
                    // A null contract throws here inside runCatching and ends up in the Failure
                    // branch.
                    registerBNPL.execute(ssn).contract!!
                }
                    .onSuccess {
                        // The contract's threshold is stored as availableCreditAmount.
                        applyState {
                            copy(
                                registerState = Success(
                                    BnplContractState(
                                        dueDate = it.dueDate,
                                        availableCreditAmount = it.threshold
                                    )
                                )
                            )
                        }
                    }
                    .onFailure { error ->
                        applyState {
                            // The Failure keeps the raw error together with the message that
                            // errorParser builds from it.
                            copy(
                                registerState = Failure(
                                    error,
                                    errorParser.parse(error)
                                )
                            )
                        }
                    }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun ssnUpdated(ssn: String) = applyState {
        withSsn(ssn)
    }

    /**
     * Uses the default route, which is the ssn step.
     */
    fun navigateToSSNRegistration() = navigateToSSNValidationWithRegister()

    /** Asks the flow to show the registration step [route], the ssn step by default. */
    fun navigateToSSNValidationWithRegister(route: String = RegistrationDestination.Ssn.route) =
        applyState { copy(navigationState = NavigationState.Navigate(route)) }

    fun navigateToSSNValidation() = applyState { copy(navigationState = NavigationState.NavigatedToSSNValidation) }

    fun onCreditActivationStarted() = applyState { copy(navigationState = NavigationState.ActivationStarted) }

    fun creditActivationTry() = registerClicked()

    /**
     * ActivationStarted is written first, and then the registration runs and sets registerState to
     * Loading.
     */
    fun activateCreditOptIn() {
        onCreditActivationStarted()
        creditActivationTry()
    }

    fun onCreditActivationFinished() = applyState { copy(navigationState = NavigationState.ActivationFinished) }

    /** After a failed activation the user is back on ssn validation and may try again. */
    fun onSsnRetryClicked() = navigateToSSNValidation()

    fun setBnplActivated(activated: Boolean) = applyState { copy(isBnplActivated = activated) }

    fun setPromotionUrl(url: String?) = applyState { copy(promotionUrl = url) }

    /**
     * These extensions return updated copies and only take effect inside applyState.
     */
    private fun State.setRegisterLoading() = copy(registerState = Loading)

    private fun State.withSsn(ssn: String) = copy(ssn = ssn)
}
