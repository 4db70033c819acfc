/*
 * Backs the profile menu screen with a State of menu cards, the senior-mode toggle result and a
 * badge flag, all changed through applyState. Creating the view model sets the badge flag, starts
 * the payment-setting fetch and launches background jobs for the remote profile, the menu items
 * and hints. Those jobs run on the IO dispatcher and print failures instead of rethrowing them. A
 * replaying trigger flow feeds the menu use case, so retryPriceLock asks for the items again. A
 * successful senior-mode toggle to true emits a one-shot navigation event carrying a URL.
 */
package oneprofile.viewmodel

import account3.ProfileSource
import analytics4.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.extensions.executeLoadable
import app.menu.oneprofile.OneProfileMenuItemsUseCase
import app.service.KeyProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.ui.model.CardItem
import app.architecture.StatefulFlowViewModel
import coroutine.SuspendAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import menu.ui.mapper.toUiModels
import menu.usecase.DismissSeniorModeBadgeUseCase
import menu.usecase.ShouldShowSeniorModeBadgeUseCase
import menu.usecase.UpdateSeniorModeUseCase
import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.domain.util.SollafenScreen

class OneProfileViewModel(
  private val getUserProfileUseCase: ProfileSource,
  private val fetchPaymentSettingUseCase: ActionExecutor,
  private val getOneProfileMenuItemsUseCase: OneProfileMenuItemsUseCase,
  private val fetchHintsIfNeededUseCase: SuspendAction,
  private val userEventLogger: AnalyticsEventLogger,
  private val analytics: CrashReporter,
  private val resolveString: (Int) -> String,
  private val updateSeniorSettingUseCase: UpdateSeniorModeUseCase,
  private val shouldShowSeniorModeBadgeUseCase: ShouldShowSeniorModeBadgeUseCase,
  private val dismissSeniorModeBadgeUseCase: DismissSeniorModeBadgeUseCase,
  private val getSeniorModeWebViewUrlUseCase: KeyProvider,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<OneProfileViewModel.State>(
  initialState = State(),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
  /**
   * Immutable snapshot that the screen renders. Every change goes through copy, so fields that are
   * not named keep their values.
   */
  data class State(
    val items: List<CardItem> = emptyList(),
    val seniorModeUpdate: Resource<Boolean> = Idle,
    val showSeniorModeBadge: Boolean = false,
  )

  // Replays the last trigger so the menu items are loaded right away
  private val retryPriceLockFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
  /**
   * Each URL is delivered as a single event and not kept as state. Observers see only the
   * read-only navigateToSeniorWebView.
   */
  private val navigateToSeniorWebViewSource = MutableSingleEventFlow<String>()
  val navigateToSeniorWebView: SingleEventFlow<String> = navigateToSeniorWebViewSource.asSingleEventFlow()

  /**
   * Property initializers and init blocks run in declaration order, so retryPriceLockFlow already
   * holds its first trigger when observeItems passes it to the use case.
   */
  init {
    applyState { copy(showSeniorModeBadge = shouldShowSeniorModeBadgeUseCase.execute()) }
    fetchPaymentSettingUseCase.execute()
    loadRemoteProfile()
    observeItems()
    fetchHints()
  }

  private fun fetchHints() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        fetchHintsIfNeededUseCase.execute()
      } catch (throwable: Throwable) {
        throwable.printStackTrace()
      }
    }
  }

  private fun onSeniorModeUpdate(seniorModeUpdate: Resource<Boolean>) {
    applyState { copy(seniorModeUpdate = seniorModeUpdate) }
    // Only a Success holding true navigates. Loading, failure or a false result only update state.
    // If no URL is returned, nothing is emitted.
    if (seniorModeUpdate is Success && seniorModeUpdate.data) {
      getSeniorModeWebViewUrlUseCase.execute()?.let(navigateToSeniorWebViewSource::tryEmit)
    }
  }

  fun dismissSeniorModeBadge() {
    // Leaves the use case alone once the badge is already hidden, so repeated calls have no
    // further effect.
    if (!currentState.showSeniorModeBadge) return
    dismissSeniorModeBadgeUseCase.execute()
    applyState { copy(showSeniorModeBadge = false) }
  }

  fun loadRemoteProfile() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        getUserProfileUseCase.getRemoteProfileIfNeeded()
      } catch (throwable: Throwable) {
        throwable.printStackTrace()
      }
    }
  }

  fun observeItems() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        val flow = getOneProfileMenuItemsUseCase.execute(retryPriceLockFlow)
        // Each emission replaces the whole card list, with labels resolved through resolveString.
        flow.collectSafely { items ->
          applyState { copy(items = items.toUiModels(resolveString)) }
        }
      } catch (throwable: Throwable) {
        throwable.printStackTrace()
      }
    }
  }

  fun onMenuItemClick(screen: SollafenScreen) {
    // Other screens log nothing.
    when (screen) {
      is SollafenScreen.Menu.Loyalty -> userEventLogger.execute("loyalty_home_from_superapp")
      is SollafenScreen.Menu.PriceLockOnboarding, is SollafenScreen.Menu.PriceLockCenter -> userEventLogger.execute("price_lock_menu_card_click")
      is SollafenScreen.Menu.Update -> analytics.trackEvent(AnalyticsEvent.MenuUpdateClickEvent)
      else -> Unit
    }
  }

  fun profilePageOpened() {
    analytics.trackEvent(AnalyticsEvent.MenuUpdateViewEvent)
  }

  fun retryPriceLock() {
    retryPriceLockFlow.tryEmit(Unit)
  }

  fun toggleSeniorMode(enabled: Boolean) {
    // Every result from the task, including the final one, goes to onSeniorModeUpdate.
    executeLoadable(
      currentState.seniorModeUpdate,
      task = { updateSeniorSettingUseCase.execute(enabled) },
      onAction = ::onSeniorModeUpdate,
    )
  }
}
