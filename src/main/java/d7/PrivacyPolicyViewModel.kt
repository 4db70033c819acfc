/*
 * Holds the state of a privacy policy screen: a flag from the external-application use case, plus
 * UI models built from two data flows that are collected on the IO dispatcher and folded into
 * State by small updater objects. Back, email and phone clicks become one-shot events on shared
 * flows that the screen observes. The init block sets the flag first and then starts both
 * collections, so both models stay null until their flows emit.
 */
package d7

import androidx.lifecycle.viewModelScope
import g9.IsExternalApplicationUseCase
import staticresource.GetPrivacyPolicyFlowUseCase
import staticresource.GetSupportInfoFlowUseCase
import m2.BaseViewModel
import app.bellaza.menu.ui.model.PrivacyPolicyUiModel
import app.bellaza.menu.ui.model.SupportInfoUiModel
import app.bellaza.menu.ui.model.toPrivacyPolicyUiModel
import app.bellaza.menu.ui.model.toSupportInfoUiModel
import app.resource.PrivacyPolicy
import app.resource.SupportInfo
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PrivacyPolicyViewModel(
    private val getPrivacyPolicyFlowUseCase: GetPrivacyPolicyFlowUseCase,
    private val getSupportInfoFlowUseCase: GetSupportInfoFlowUseCase,
    private val isExternalApplicationUseCase: IsExternalApplicationUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<PrivacyPolicyViewModel.State, Unit>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Created with no replay and no buffer, so a value emitted while nothing is collecting is
     * lost, not delivered later. The two navigation flows below behave the same way.
     */
    private val _shouldPopBackFlow = MutableSharedFlow<Unit>()
    val shouldPopBack: SharedFlow<Unit> = _shouldPopBackFlow

    private val _navigateToEmailApp = MutableSharedFlow<String>()
    val navigateToEmailApp: SharedFlow<String> = _navigateToEmailApp

    private val _navigateToPhoneCallApp = MutableSharedFlow<String>()
    val navigateToPhoneCallApp: SharedFlow<String> = _navigateToPhoneCallApp

    init {
        observeExternalApplication()
        observePrivacyPolicy()
        observeSupportInfo()
    }

    /**
     * Reads the use case once, synchronously during init. Despite the observe prefix, it
     * subscribes to nothing.
     */
    private fun observeExternalApplication() {
        applyState {
            copy(isExternalApplication = isExternalApplicationUseCase.execute())
        }
    }

    fun observePrivacyPolicy() {
        // Runs in viewModelScope, so the collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getPrivacyPolicyFlowUseCase.execute().collect(PrivacyPolicyCollector(this@PrivacyPolicyViewModel))
        }
    }

    fun observeSupportInfo() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getSupportInfoFlowUseCase.execute().collect(SupportInfoCollector(this@PrivacyPolicyViewModel))
        }
    }


    fun onBackClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _shouldPopBackFlow.emit(Unit)
        }
    }

    /**
     * The address is passed on unchanged. Whatever collects navigateToEmailApp decides how to open
     * it.
     */
    fun onEmailClicked(email: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _navigateToEmailApp.emit(email)
        }
    }

    fun onPhoneClicked(phoneNumber: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _navigateToPhoneCallApp.emit(phoneNumber)
        }
    }


    data class State(
        val privacyPolicyUiModel: PrivacyPolicyUiModel? = null,
        val supportInfoUiModel: SupportInfoUiModel? = null,
        val isExternalApplication: Boolean = false
    )

    /**
     * Adapts the flow to applyState by turning each emitted value into one updater. Every emission
     * therefore replaces only privacyPolicyUiModel and copies the other fields as they were.
     */
    class PrivacyPolicyCollector(
        private val viewModel: PrivacyPolicyViewModel
    ) : FlowCollector<PrivacyPolicy?> {
        override suspend fun emit(value: PrivacyPolicy?) {
            viewModel.applyState(PrivacyPolicyStateUpdater(privacyPolicy = value))
        }

        class PrivacyPolicyStateUpdater(
            private val privacyPolicy: PrivacyPolicy?
        ) : Function1<State, State> {
            /**
             * A null policy maps to a null model through the safe call, so emitting null clears a
             * policy that was shown before.
             */
            override fun invoke(state: State): State {
                return state.copy(privacyPolicyUiModel = privacyPolicy?.toPrivacyPolicyUiModel())
            }
        }

    }

    /**
     * Mirrors PrivacyPolicyCollector, but for the support info field.
     */
    class SupportInfoCollector(
        private val viewModel: PrivacyPolicyViewModel
    ) : FlowCollector<SupportInfo?> {
        override suspend fun emit(value: SupportInfo?) {
            viewModel.applyState(SupportInfoStateUpdater(supportInfo = value))
        }

        class SupportInfoStateUpdater(
            private val supportInfo: SupportInfo?
        ) : Function1<State, State> {
            /**
             * As with the policy, null input resets supportInfoUiModel to null, and the other two
             * fields are copied over untouched.
             */
            override fun invoke(state: State): State {
                return state.copy(supportInfoUiModel = supportInfo?.toSupportInfoUiModel())
            }
        }

    }
}
