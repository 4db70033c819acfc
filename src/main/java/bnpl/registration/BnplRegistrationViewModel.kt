/*
 * Holds the state of the BNPL registration screen and runs the registration request. On creation
 * it starts three coroutines on the IO dispatcher that put the education hint, the profile phone
 * number and the provider config into State. User input reaches State through ssnUpdated, and
 * registerClicked sends the stored ssn, moving registerState from loading to loaded or error.
 * clearedState sets registerState back to empty, and failures in the observers are only printed.
 */
package bnpl.registration

import androidx.lifecycle.viewModelScope
import bnpl.GetProviderConfig
import bnpl.RegisterBnpl
import app.dispatch.DispatcherProvider
import education.hints.HintApi
import app.error.ErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import model.RegisterState
import profile.DeliveryPackageDetailOptions
import state.Destination
import state.EmptyState
import state.ErrorDestination
import state.LoadedState
import state.LoadingState
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.ProviderInfo
import text.digitsOnly
import app.basevm.BaseViewModel2 as BaseViewModel

class BnplRegistrationViewModel(
    private val isEducationHidden: Boolean,
    private val getBNPLEducation: HintApi,
    private val userProfile: DeliveryPackageDetailOptions,
    private val registerBNPL: RegisterBnpl,
    private val getProviderConfig: GetProviderConfig,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<BnplRegistrationViewModel.State>(
    initialState = State(
        phoneNumber = userProfile().phoneNumber?.digitsOnly().orEmpty()
    ),
    coroutineDispatcherProvider
) {

    /**
     * phoneNumber has no default, so it must be supplied; the constructor fills it with the
     * digits-only profile number, or an empty string when that is null.
     */
    data class State(
        val education: Destination<Hint.FeatureEducationHint> = EmptyState,
        val ssn: String = "",
        val phoneNumber: String,
        val providerConfig: ProviderInfo? = null,
        val registerState: Destination<RegisterState> = EmptyState
    )


    init {
        observeOnBoardingData()
        observeProfileData()
        observeProviderConfig()
    }


    fun observeOnBoardingData() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Null emissions are filtered out; when isEducationHidden is true the flow is
                // still collected, but every value is dropped, so education stays EmptyState.
                getBNPLEducation.execute(Hint.registrationEducationKey)
                    .filterNotNull().collect { response ->
                        if (!isEducationHidden) {
                            applyState {
                                copy(
                                    education = LoadedState(response)
                                )
                            }
                        }
                    }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun observeProfileData() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                applyState {
                    // Writes the profile's phone number digits-only, as at construction, and an
                    // empty string when it is null.
                    copy(phoneNumber = userProfile().phoneNumber?.digitsOnly().orEmpty())
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun observeProviderConfig() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Each config the flow emits replaces providerConfig, so State always holds the
                // latest one.
                getProviderConfig().collect {
                    applyState {
                        copy(providerConfig = it)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Returns a fixed string; no request is made.
     */
    fun getTACLink() = "https://ride-app.example/terms/bnpl"

    fun registerClicked() {
        // Loading is set before the coroutine starts, so the state shows it before any IO work
        // begins.
        applyState { setRegisterLoading() }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The inner runCatching turns a failed registration, or one without a contract,
                // into ErrorDestination. The outer one catches only what the handlers throw.
                runCatching {
                    // The ssn is read when the coroutine runs, which is the last value passed to
                    // ssnUpdated.
                    val ssn = currentState.ssn
                    registerBNPL.execute(ssn).contract!!
                }.onSuccess {
                    applyState {
                        copy(
                            registerState = LoadedState(
                                RegisterState(
                                    dueDate = it.dueDate,
                                    threshold = it.threshold
                                )
                            )
                        )
                    }
                }.onFailure {
                    applyState { copy(registerState = ErrorDestination(error = it, message = errorParser.parse(it))) }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun ssnUpdated(ssn: String) {
        applyState { withSsn(ssn) }
    }

    /**
     * Only registerState goes back to EmptyState; ssn, phone number, education and config are
     * kept.
     */
    fun clearedState() {
        applyState { resetRegisterState() }
    }

    private fun State.resetRegisterState(): State {
        return this.copy(registerState = EmptyState)
    }

    private fun State.setRegisterLoading(): State {
        return this.copy(registerState = LoadingState)
    }

    private fun State.withSsn(ssn: String): State {
        return this.copy(ssn = ssn)
    }
}
